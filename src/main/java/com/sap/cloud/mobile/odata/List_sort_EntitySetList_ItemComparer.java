/*
 * Lets an EntitySet comparison function of type Function2 serve as a Comparer over untyped
 * objects. compare casts both arguments with Any_as_data_EntitySet and returns the function's
 * integer result.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function2;

class List_sort_EntitySetList_ItemComparer extends Comparer {
	@Override
	public int compare(Object obj1, Object obj2) {
		EntitySet o_obj1 = Any_as_data_EntitySet.cast(obj1);
		EntitySet o_obj2 = Any_as_data_EntitySet.cast(obj2);
		return getFun().call(o_obj1, o_obj2);
	}
	
	public List_sort_EntitySetList_ItemComparer(Function2<EntitySet, EntitySet, Integer> fun) {
		setFun(fun);
	}
		
	private Function2<EntitySet, EntitySet, Integer> fun;
	private final Function2<EntitySet, EntitySet, Integer> getFun() {
		// The function set by the constructor is read back through CheckProperty.isDefined, and
		// the cast gives it its typed form.
		return (Function2<EntitySet, EntitySet, Integer>)CheckProperty.isDefined(this, "fun", fun);
	}
	
	private final void setFun(Function2<EntitySet, EntitySet, Integer> newValue) {
		fun = newValue;
	}
}
