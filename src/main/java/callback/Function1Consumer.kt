package callback

import io.reactivex.functions.Consumer

/**
 * Adapts a lambda to Consumer; accept forwards each value to block.
 */
class Function1Consumer<T>(val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
