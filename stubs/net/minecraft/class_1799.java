// Stand-in for Minecraft's item stack.
package net.minecraft;

public class class_1799 {
	private final class_2561 name;

	public class_1799(class_2561 name) {
		this.name = name;
	}

	public class_2561 method_7964() {
		return name;
	}

	/**
	 * Minecraft also brackets and styles this name, but the stub just wraps it.
	 */
	public class_2561 method_7954() {
		return class_2561.method_43473().method_10852(name);
	}
}
