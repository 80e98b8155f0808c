package lol.nuqe.i829.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public final class RomanNumeralTextTransformer {
	/**
	 * Lookarounds keep numerals embedded in words, digits or underscores (the XIV in XIVth) from
	 * being matched; only standalone runs of these capital letters, bar the pronoun I, are tokens.
	 */
	private static final Pattern TOKEN_PATTERN = Pattern.compile("(?<![A-Za-z0-9_])(?!I\\b)([IVXLCDM]+)(?![A-Za-z0-9_])");
	/**
	 * Accepts only well-formed numerals up to MMMMCMXCIX (4999); runs like IIII or VX fail and
	 * stay as written.
	 */
	private static final Pattern VALID_ROMAN_PATTERN = Pattern.compile(
		"M{0,4}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})"
	);

	private RomanNumeralTextTransformer() {
	}

	public static class_2561 transform(class_2561 text) {
		List<StyledSegment> segments = new ArrayList<>();
		// A one-element array, because the lambda cannot assign a captured local.
		boolean[] changed = {false};

		// Walk every styled piece of the text, converting numerals while keeping each piece's style.
		text.method_27658((style, string) -> {
			String converted = convertString(string);
			segments.add(new StyledSegment(style, converted));
			changed[0] |= !converted.equals(string);
			// Returning empty keeps the visitor going, so every styled piece is collected.
			return Optional.empty();
		}, class_2583.field_24360);

		// Unchanged text is returned as the same object, so callers see no rebuilt copy when
		// nothing converted.
		if (!changed[0] || segments.isEmpty()) {
			return text;
		}

		// The rebuilt text is a flat list of siblings, one per styled piece, each keeping its own
		// style.
		class_5250 rebuilt = class_2561.method_43473();
		for (StyledSegment segment : segments) {
			rebuilt.method_10852(class_2561.method_43470(segment.text()).method_10862(segment.style()));
		}
		return rebuilt;
	}

	public static String convertString(String input) {
		Matcher matcher = TOKEN_PATTERN.matcher(input);
		StringBuilder builder = new StringBuilder();
		boolean changed = false;

		while (matcher.find()) {
			String token = matcher.group(1);
			String replacement = convertToken(token);

			if (replacement == null) {
				matcher.appendReplacement(builder, Matcher.quoteReplacement(token));
				continue;
			}

			matcher.appendReplacement(builder, Matcher.quoteReplacement(replacement));
			changed = true;
		}

		// Without a conversion the original string is returned, skipping the tail copy.
		if (!changed) {
			return input;
		}

		matcher.appendTail(builder);
		return builder.toString();
	}

	private static String convertToken(String token) {
		if (!VALID_ROMAN_PATTERN.matcher(token).matches()) {
			return null;
		}

		// A symbol followed by a larger one is subtracted (e.g. the I in IX).
		int total = 0;
		for (int index = 0; index < token.length(); index++) {
			int current = valueOf(token.charAt(index));
			int next = index + 1 < token.length() ? valueOf(token.charAt(index + 1)) : 0;
			total += current < next ? -current : current;
		}

		return Integer.toString(total);
	}

	private static int valueOf(char symbol) {
		return switch (symbol) {
			case 'I' -> 1;
			case 'V' -> 5;
			case 'X' -> 10;
			case 'L' -> 50;
			case 'C' -> 100;
			case 'D' -> 500;
			case 'M' -> 1000;
			default -> 0;
		};
	}

	@Environment(EnvType.CLIENT)
	private record StyledSegment(class_2583 style, String text) {
	}
}
