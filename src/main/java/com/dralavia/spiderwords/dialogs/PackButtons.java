/*
 * Stores an owning GameServicesDialog and two button styles. Its EventMarker callback invoke(key,
 * value) has an empty body, so calling it changes nothing.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.EventMarker;

class PackButtons implements EventMarker {

	final GameServicesDialog owner;
	final c.b.a.h.a.b.b_2.a_2 upStyle, checkedStyle;

	PackButtons(GameServicesDialog dialog, c.b.a.h.a.b.b_2.a_2 style, c.b.a.h.a.b.b_2.a_2 checkedStyle) {
		owner = dialog;
		this.upStyle = style;
		this.checkedStyle = checkedStyle;
	}

	@Override
	public void invoke(Object key, Object value) {
	}

}
