// Stand-in for Minecraft's chat HUD: keeps each message it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
	public final List<class_2561> messages = new ArrayList<>();

	/**
	 * Keeps every message without limit, unlike Minecraft's capped chat history.
	 */
	public void method_44811(class_2561 message) {
		messages.add(message);
	}
}
