/*
 * Reflection helpers for Moshi generic types. They find a raw class, compare two Types
 * structurally, and read a collection's element type. getRawType underlies the other two.
 * equalTypes recurses through arrays, parameterized types, wildcards and type variables, so a
 * Class and an equivalent GenericArrayType compare equal.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

import com.squareup.moshi.internal.Util;

public abstract class Types {
    public static Type getCollectionElementType(Type context) {
        // Throws IllegalArgumentException without a message when the raw type is not a Collection,
        // such as a Map.
        if (!Collection.class.isAssignableFrom(getRawType(context))) {
            throw new IllegalArgumentException();
        }
        // Resolves Collection's type parameter as seen from the context. For example,
        // ArrayList<String> resolves to Collection<String>.
        Type info = Util.resolve(context, getRawType(context), Util.getGenericSupertype(context, getRawType(context), Collection.class));
        if (info instanceof WildcardType) {
            // A wildcard such as "? extends Number" is narrowed to its first upper bound.
            info = ((WildcardType) info).getUpperBounds()[0];
        }
        if (info instanceof ParameterizedType) {
            return ((ParameterizedType) info).getActualTypeArguments()[0];
        }
        // A raw collection with no type argument falls back to Object.
        return Object.class;
    }

    public static boolean equalTypes(Type one, Type another) {
        // This identity check also makes two nulls equal, which matters when owner types are
        // compared below.
        if (one == another) {
            return true;
        }
        if (one instanceof Class) {
            if (another instanceof GenericArrayType) {
                // String[].class matches a GenericArrayType with component String by comparing
                // components recursively.
                return equalTypes(((Class) one).getComponentType(), ((GenericArrayType) another).getGenericComponentType());
            }
            return one.equals(another);
        }
        boolean result = false;
        if (one instanceof ParameterizedType) {
            if (!(another instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType left = (ParameterizedType) one;
            ParameterizedType right = (ParameterizedType) another;
            // Util's own implementation has its arguments read straight from its field. Both
            // arrays are later compared with Arrays.equals, which uses equals per element, not
            // equalTypes.
            Type[] leftArgs = left instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) left).typeArguments : left.getActualTypeArguments();
            Type[] rightArgs = right instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl) right).typeArguments : right.getActualTypeArguments();
            // Owner types recurse, so two top-level types with null owners pass through the
            // identity check.
            if (equalTypes(left.getOwnerType(), right.getOwnerType()) && left.getRawType().equals(right.getRawType()) && Arrays.equals(leftArgs, rightArgs)) {
                result = true;
            }
            return result;
        } else if (one instanceof GenericArrayType) {
            if (another instanceof Class) {
                // Mirrors the Class case above, so the comparison is symmetric.
                return equalTypes(((Class) another).getComponentType(), ((GenericArrayType) one).getGenericComponentType());
            }
            if (!(another instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType left = (GenericArrayType) one;
            GenericArrayType right = (GenericArrayType) another;
            return equalTypes(left.getGenericComponentType(), right.getGenericComponentType());
        } else if (one instanceof WildcardType) {
            if (!(another instanceof WildcardType)) {
                return false;
            }
            WildcardType left = (WildcardType) one;
            WildcardType right = (WildcardType) another;
            // Wildcards match only when both their upper and lower bound arrays are element-wise
            // equal.
            if (Arrays.equals(left.getUpperBounds(), right.getUpperBounds()) && Arrays.equals(left.getLowerBounds(), right.getLowerBounds())) {
                result = true;
            }
            return result;
        } else if (!(one instanceof TypeVariable)) {
            // Any other Type implementation is equal only when identical.
            return false;
        } else {
            if (!(another instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> left = (TypeVariable) one;
            TypeVariable<?> right = (TypeVariable) another;
            // Type variables match by declaring element identity and name, so T declared on two
            // different classes differs.
            if (left.getGenericDeclaration() == right.getGenericDeclaration() && left.getName().equals(right.getName())) {
                result = true;
            }
            return result;
        }
    }

    public static Class getRawType(Type context) {
        if (context instanceof Class) {
            return (Class) context;
        }
        if (context instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) context).getRawType();
        }
        if (context instanceof GenericArrayType) {
            // A generic array maps to the array class of its raw component by building an empty
            // array. For example, List<String>[] gives List[].class.
            return Array.newInstance(getRawType(((GenericArrayType) context).getGenericComponentType()), 0).getClass();
        }
        if (context instanceof TypeVariable) {
            // Type variables become Object here regardless of their declared bounds.
            return Object.class;
        }
        if (context instanceof WildcardType) {
            // A wildcard uses its first upper bound, so "? super Integer" yields Object.
            return getRawType(((WildcardType) context).getUpperBounds()[0]);
        }
        // Null or an unknown Type implementation fails, and the message names its class or says
        // "null".
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + context + "> is of type " + (context == null ? "null" : context.getClass().getName()));
    }
}
