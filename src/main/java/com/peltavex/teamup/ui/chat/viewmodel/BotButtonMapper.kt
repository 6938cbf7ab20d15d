/*
 * Maps bot buttons from the V1 and V2 data models to ChatButtonModel values. A "text" button
 * becomes a TextBotButtonModel and a "url" button becomes a LinkBotButtonModel, with a missing url
 * turned into an empty string. Any other type returns null, so callers must handle that case. Only
 * the V2 path can shorten labels.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.extra.v1.BotButtonV1
import com.peltavex.teamup.data.model.extra.v2.BotButtonV2

class BotButtonMapper {

    /**
     * A label of 0 to 29 characters fits as it is. A label of 30 or more characters is cut to its
     * first 30 characters and then gets "...".
     */
    private val buttonTextRange = 0 until 30

    fun transform(button: BotButtonV1): ChatButtonModel? {
        return when (button.type) {
            "text" -> {
                TextBotButtonModel(1, null, button.text, button.text)
            }
            "url" -> {
                LinkBotButtonModel(button.text, button.url ?: "")
            }
            else -> null
        }
    }

    fun transform(button: BotButtonV2, truncateText: Boolean): ChatButtonModel? {
        val buttonText = if (truncateText) truncateButtonText(button.buttonText) else button.buttonText

        return when (button.type) {
            "text" -> {
                TextBotButtonModel(2, button.id, buttonText, button.responseText)
            }
            "url" -> {
                LinkBotButtonModel(buttonText, button.url ?: "")
            }
            else -> null
        }
    }

    // Multi-line text keeps only its first line; text outside the range is cut and marked with "..."
    private fun truncateButtonText(text: String): String {
        val lineDividers = arrayOf("\r", "\n", "\r\n")
        val tokens = text.split(*lineDividers)

        // Any line break adds "..." even when the first line is short. For example, "Hi\nthere"
        // becomes "Hi...", and "Hi\n" with only a trailing newline gives the same result.
        return if (tokens.size > 1) {
            val truncatedText = tokens.firstOrNull() ?: ""
            if (!buttonTextRange.contains(truncatedText.length)) {
                truncatedText.substring(buttonTextRange) + "..."
            } else {
                "$truncatedText..."
            }
        } else {
            if (!buttonTextRange.contains(text.length)) {
                text.substring(buttonTextRange) + "..."
            } else {
                text
            }
        }
    }
}
