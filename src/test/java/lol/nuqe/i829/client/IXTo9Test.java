/*
 * Launches the mod once through the stub loader with standard error captured, then checks its
 * ready log, and that numerals convert in chat and item names or leave the text untouched when
 * malformed.
 */
package lol.nuqe.i829.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Optional;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_338;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IXTo9Test {
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

	@BeforeAll
	static void launch() throws Exception {
		// This must come before the launch so that the ready message lands in LOG.
		System.setErr(new PrintStream(LOG));
		Loader.main(new String[0]);
	}

	@Test
	void modStartsAndLogsReady() {
		assertTrue(LOG.toString().contains("IX To 9 is ready"));
	}

	@Test
	void chatConvertsEachPieceKeepingItsStyle() {
		class_2583 bold = new class_2583();
		class_338 chat = new class_338();
		chat.method_44811(class_2561.method_43470("XIV").method_10862(bold));
		// The visitor yields a style only for a piece reading "14", so this passes only if XIV was
		// converted and kept its bold style.
		assertEquals(Optional.of(bold), chat.messages.get(0).method_27658((style, string) -> Optional.of(style).filter(s -> string.equals("14")), class_2583.field_24360));
	}

	@Test
	void itemNamesConvertThroughBothMethods() {
		class_1799 stack = new class_1799(class_2561.method_43470("Sword MMXXIV"));
		assertEquals("Sword 2024", stack.method_7964().getString());
		// method_7954 nests the name under an empty text.
		assertEquals("Sword 2024", stack.method_7954().getString());
	}

	@Test
	void convertsOnlyWellFormedStandaloneNumerals() {
		// MMMMCMXCIX traces as 4000 + 900 + 90 + 9 = 4999.
		assertEquals("9 14 4999", RomanNumeralTextTransformer.convertString("IX XIV MMMMCMXCIX"));
		class_2561 kept = class_2561.method_43470("XIVth 1X X1 X_ IIII VX MMMMM iv I I'm");
		// No token here converts, so the same instance must come back.
		assertSame(kept, RomanNumeralTextTransformer.transform(kept));
	}
}
