// Stand-in for Minecraft's mutable text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

public class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	class_5250(String content) {
		this.content = content;
	}

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	/**
	 * Ignores parent and hands siblings its own style unmerged, unlike Minecraft, which merges
	 * each piece's style with its parent's.
	 */
	public <T> Optional<T> method_27658(BiFunction<class_2583, String, Optional<T>> visitor, class_2583 parent) {
		Optional<T> result = visitor.apply(style, content);
		for (class_2561 sibling : siblings) {
			result = result.or(() -> sibling.method_27658(visitor, style));
		}
		return result;
	}

	public String getString() {
		String string = content;
		for (class_2561 sibling : siblings) {
			string += sibling.getString();
		}
		return string;
	}
}
