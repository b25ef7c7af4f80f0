package anywheresoftware.b4j.object;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

import java.lang.reflect.Method;

/** Stand-in for the JavaObject library: calls a method of the wrapped object by name. */
public class JavaObject extends AbsObjectWrapper<Object> {
	/** A String argument where the method takes an enum is that enum's constant. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod(String name, Object[] params) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			if (!m.getName().equals(name) || types.length != params.length)
				continue;
			Object[] args = params.clone();
			for (int i = 0; i < args.length; i++)
				if (types[i].isEnum() && args[i] instanceof String)
					args[i] = Enum.valueOf((Class) types[i], (String) args[i]);
			try {
				return m.invoke(getObject(), args);
			} catch (IllegalArgumentException wrongTypes) {
				// another overload of the same name may take these arguments
			}
		}
		throw new NoSuchMethodException(name);
	}
}
