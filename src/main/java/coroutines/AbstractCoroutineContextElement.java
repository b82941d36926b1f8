package coroutines;

/** kotlin.coroutines.AbstractCoroutineContextElement. */
public abstract class AbstractCoroutineContextElement extends kotlin.coroutines.AbstractCoroutineContextElement {
    public AbstractCoroutineContextElement(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }
}
