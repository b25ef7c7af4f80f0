package anywheresoftware.b4a.agraham.reflection;

/** Stand-in for the B4A Reflection library, with the member that the app calls. */
public class Reflection {
	private static final Class<?>[] primitives = {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class};

	/** Types are class names; primitives are written "java.lang.int" and the like. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		return Class.forName(className).getMethod(method, classes).invoke(null, args);
	}

	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		for (Class<?> c : primitives)
			if (name.equals("java.lang." + c.getName()))
				return c;
		return Class.forName(name);
	}
}
