package W1;

import com.google.common.collect.ForwardingMap;

import java.util.Map;

/** dagger.internal.LazyClassKeyMap under its obfuscated name: m_2(map, 1) = LazyClassKeyMap.of(map). */
public final class m_2<V> extends ForwardingMap<Class<?>, V> {
    private final Map<Class<?>, V> map;

    public m_2(Map<String, V> classNameKeyedMap, int id) {
        this.map = dagger.internal.LazyClassKeyMap.of(classNameKeyedMap);
    }

    @Override
    protected Map<Class<?>, V> delegate() {
        return map;
    }
}
