package com.sap.cloud.mobile.odata.core;

import java.util.ArrayList;
import java.util.List;

// A helper object to convert the element type of a list.
public abstract class ListConverter {

  // Converts the list of elements of a specified class to another list of elements
  // of another class. Note: The type of the result element must be a matching base
  // type of the input list.
  public static <T, U> ArrayList<U> convert(List<T> input) {
	ArrayList<U> result;
	// An ArrayList input is returned as the same object, not copied, so changes made through the
	// result also change the input.
	if (input instanceof ArrayList<?>) {
	  @SuppressWarnings("unchecked")
	  var arrayList = (ArrayList<U>) input;
	  result = arrayList;
	}
	else {
	  // Other list types are copied element by element. The casts are unchecked, so a wrong
	  // element type only fails later, when an element is used.
	  result = new ArrayList<U>(input.size());
	  for (var element : input) {
		@SuppressWarnings("unchecked")
		var z = (U) element;
		result.add(z);
	  }
	}
	return result;
  }
}
