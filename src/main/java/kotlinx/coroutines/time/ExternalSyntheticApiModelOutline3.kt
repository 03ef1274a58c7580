/*
 * Creates a java.util.StringJoiner from a delimiter, prefix and suffix through a single static
 * factory.
 */
package kotlinx.coroutines.time

import java.util.StringJoiner

object ExternalSyntheticApiModelOutline3 {
    /**
     * Exposes the factory to Java callers as a plain static method.
     */
    @JvmStatic
    fun newStringJoiner(
        delimiter: CharSequence,
        prefix: CharSequence,
        suffix: CharSequence,
    ): StringJoiner = StringJoiner(delimiter, prefix, suffix)
}
