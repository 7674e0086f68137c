package reflect.token;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 * <p/>
 * <p/>
 * 表示泛型 T 类型，Java 不能提供表示泛型类型，所以这个类可以表示。
 * 强制客户端创建一个子类这个类使类型信息在运行时恢复。
 * <p/>
 * <p/>
 * <p/>
 * For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 * <p/>
 * <pre>
 * TypeToken&lt;List&lt;String&gt;&gt; list = new TypeToken&lt;List&lt;String&gt;&gt;() {};
 * </pre>
 * <p/>
 * <p/>
 * 例如：要创建list<string>泛型，你可以这样来写：
 * <p/>
 * </p>
 * <p>
 * Thread-safe.
 * </p>
 *
 */
public class TypeToken<T> {

    final Type type;
    final Class<? super T> rawType;
    final int cachedHashCode;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     * <p/>
     * <p/>
     * 创建一个新的类型token，并且取得 型参数的代表类
     * <p/>
     * <p>
     * Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute
     * it at runtime despite erasure.
     * <p/>
     * <p/>
     * 通过创建一个空的匿名子类。因此，在typeToken的类型树嵌入参数类型，所以我们
     * 能在运行时重建typeToken.
     * <p/>
     */
    protected TypeToken() {
        // getClass() is the anonymous subclass, so its generic superclass carries T. Only the
        // immediate superclass is inspected.
        this.type = getSuperclassTypeArgument(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // The hash is computed once from the canonical type. All fields are final, which is what
        // lets the token be shared across threads.
        this.cachedHashCode = type.hashCode();
    }

    /**
     * Returns the type from super class's type parameter in
     * {@link $Gson$Types#canonicalize canonical form}.
     * <p/>
     * <p/>
     * 从父类的参数类型返回类型 $Gson$Types.canonicalize 的形式。
     * </p>
     */
    static Type getSuperclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that extends TypeToken without a type argument yields a plain Class here, so
        // T cannot be recovered.
        if (superclass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Index 0 is T, the only type parameter of TypeToken.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality goes by the canonical type, not by the subclass, so two anonymous subclasses
        // for the same type are equal.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * The result is a wildcard token because the type is only known at runtime.
     */
    public static TypeToken<?> get(Type type) {
        return new TypeToken<>(type);
    }

    /**
     * Gets type literal for the given {@code Class} instance.
     * <p/>
     * 获取给定类的类型token
     */
    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<T>(type);
    }

    /**
     * Package-private constructor. Only repackages the type.
     * 包内建构，只包含参数类型
     */
    @SuppressWarnings("unchecked")
    TypeToken(Type type) {
        // A null type is rejected before canonicalization.
        $Gson$Preconditions.checkNotNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHashCode = this.type.hashCode();
    }

    /**
     * 返回这个参数类型实例 typeToken.
     */
    public final Type getType() {
        return type;
    }
}
