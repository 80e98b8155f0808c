/*
 * Client entry point that only logs a readiness message at startup; numeral conversion is done by
 * the mixins that call RomanNumeralTextTransformer.
 */
package lol.nuqe.i829.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class IXTo9Client implements ClientModInitializer {
	/**
	 * The same identifier names the logger, so its log lines carry it.
	 */
	public static final String MOD_ID = "ix-to-9";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		LOGGER.info("IX To 9 is ready to convert Roman numerals in chat and item names.");
	}
}
