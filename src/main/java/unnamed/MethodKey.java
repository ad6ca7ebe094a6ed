/*
 * Map key for a reflected method that compares only the method name and a given arity, so
 * same-named methods of equal arity from different classes or parameter lists count as equal.
 * Example: arity 2 with name run hashes to 31 * 2 + "run".hashCode().
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey{
    public final int arity;
    public final Method method;
    public MethodKey(Method method, int arity){
        this.arity = arity;
        this.method = method;
        // Makes the method reflectively callable as soon as the key is built.
        method.setAccessible(true);
    }
    @Override
    public final int hashCode(){
        int result = arity;
        result = 31 * result + method.getName().hashCode();
        return result;
    }
    @Override
    public final boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof MethodKey)) return false;
        MethodKey methodKey = (MethodKey) other;
        return arity == methodKey.arity && method.getName().equals(methodKey.method.getName());
    }
}
