// Stand-in for Minecraft's text.
package net.minecraft;

import java.util.Optional;
import java.util.function.BiFunction;

public interface class_2561 {
	// Gives the visitor each styled piece until it answers.
	<T> Optional<T> method_27658(BiFunction<class_2583, String, Optional<T>> visitor, class_2583 style);

	static class_5250 method_43473() {
		return new class_5250("");
	}

	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	String getString();
}
