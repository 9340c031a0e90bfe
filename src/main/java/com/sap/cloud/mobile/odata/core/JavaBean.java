package com.sap.cloud.mobile.odata.core;

// An additional helper type to work with Java beans.
public abstract class JavaBean {

  // Gets the specified property of a bean object by the given name. It is
  // required to provide an according public getter method of the form
  // get<Name>.
  public static Object getProperty(Object object, String name) {
    Object value = null;
    try
    {
      // Example: the name "count" looks up getCount(). Only public methods with no parameters are
      // found.
      String getterName = "get" + StringFunction.upperFirst(name);
      java.lang.reflect.Method getter = object.getClass().getMethod(getterName);
      value = getter.invoke(object);
    }
    catch (RuntimeException error)
    {
      // Runtime errors are rethrown as they are; checked reflection errors are wrapped. An
      // exception thrown by the getter itself arrives wrapped in InvocationTargetException.
      throw error;
    }
    catch (Exception error)
    {
      throw new RuntimeException(error);
    }
    return value;
  }

  // Sets the specified property of a bean object by the given name. It is required
  // to provide an according public setter method of the form set<Name> with a
  // single parameter of a primitive type or String and 'void' return type. The
  // string value is parsed into the parameter type.
  public static void setProperty(Object object, String name, String value) {
    String setterName = "set" + StringFunction.upperFirst(name);
    String info = "JavaBean: " + ClassName.unqualified(object) + "." + setterName;
    try
    {
      java.lang.reflect.Method setter = null;
      java.lang.reflect.Method[] methods = object.getClass().getMethods();
      // The first public method with a matching name is chosen, and only its signature is checked
      // afterwards. If overloads exist, the one picked depends on the order from getMethods.
      for (java.lang.reflect.Method x : methods)
      {
        if (x.getName().equals(setterName))
        {
          setter = x;
          break;
        }
      }
      if (setter == null)
        throw new NoSuchMethodException(info + "(...)");
      setter.setAccessible(true);
      Class<?>[] parameters = setter.getParameterTypes();
      if (parameters.length != 1)
        throw new NoSuchMethodException(info + "(value) - a method exists but does not have a single parameter.");
      if (setter.getReturnType() != void.class)
        throw new NoSuchMethodException(info + "(value) - a method exists but does not have 'void' return type.");
      Class<?> type = parameters[0];
      if (type.isPrimitive())
      {
        // A null value is allowed only for a String parameter; for a primitive parameter it throws
        // here.
        if (value == null)
          throw new NullPointerException(info + ": unexpected null value for primitive type '" + type + "'.");
        // Only the exact text "true" gives true; "TRUE" or "1" give false. For a char parameter,
        // an empty string gives '\0' and otherwise only the first character is used.
        if (type == boolean.class)
          setter.invoke(object, value.equals("true"));
        else if (type == char.class)
          setter.invoke(object, (value.length() == 0) ? '\0' : value.charAt(0));
        else if (type == byte.class)
          setter.invoke(object, Byte.parseByte(value));
        else if (type == short.class)
          setter.invoke(object, Short.parseShort(value));
        else if (type == int.class)
          setter.invoke(object, Integer.parseInt(value));
        else if (type == long.class)
          setter.invoke(object, Long.parseLong(value));
        else if (type == float.class)
          setter.invoke(object, Float.parseFloat(value));
        else if (type == double.class)
          setter.invoke(object, Double.parseDouble(value));
        else
          throw new IllegalStateException(info + ": unexpected primitive type '" + type + "'.");
      }
      else if (type == String.class)
      {
        setter.invoke(object, value);
      }
      else
      {
        // Boxed types such as Integer are not primitive, so they are rejected here along with
        // every other type that is not String.
        throw new IllegalStateException(info + ": unexpected property type '" + ClassName.unqualified(type) + "'.");
      }
    }
    catch (RuntimeException error)
    {
      throw error;
    }
    catch (Exception error)
    {
      // Checked errors are wrapped together with the setter description. Number parsing errors are
      // runtime exceptions, so they pass through the rethrow above without this context.
      throw new RuntimeException(info, error);
    }
  }
}
