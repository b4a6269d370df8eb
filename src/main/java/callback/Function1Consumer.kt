package callback

import reactive.ValueConsumer

/**
 * Adapts a lambda to ValueConsumer; accept forwards each value to block.
 */
class Function1Consumer<T>(val block: (T) -> Unit) : ValueConsumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
