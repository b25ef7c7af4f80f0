package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

/** Stand-in for the B4A runtime's List: wraps a java.util.List; uninitialized until one is set. */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public int getSize() {
		return getObject().size();
	}
}
