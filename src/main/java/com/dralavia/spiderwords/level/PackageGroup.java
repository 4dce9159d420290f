package com.dralavia.spiderwords.level;

import c.b.a.h.a.b.x;

/**
 * Carries its 1-based package number so the shared click listener can tell rows apart.
 */
public class PackageGroup extends x {
	
	private int packageNumber;

	/**
	 * @return the packageNumber
	 */
	public int getPackageNumber() {
		return packageNumber;
	}

	/**
	 * @param packageNumber the packageNumber to set
	 */
	public void setPackageNumber(int packageNumber) {
		this.packageNumber = packageNumber;
	}
	
	

}
