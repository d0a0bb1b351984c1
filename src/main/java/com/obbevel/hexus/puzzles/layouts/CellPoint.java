/*
 * Stores a cell's integer x and y plus a locked flag; toString prints it as P[x,y].
 */
package com.obbevel.hexus.puzzles.layouts;

public final class CellPoint implements Comparable {

	int x;
	int y;
	boolean locked = false;
	
	
	// 0 when both coordinates are equal, -1 otherwise
	@Override
	public final int compareTo(Object o) {
		CellPoint p2 = (CellPoint) o;
		boolean xEqual = (this.x == p2.x);
		boolean yEqual = (this.y == p2.y);
		return  xEqual && yEqual ? 0 : -1;
	}
	
	
	public CellPoint(int x, int y) {
		this.x = x;
		this.y = y;
		
	}
	
	/**
	 * Sets locked to true whatever byte is passed, so even (byte)0 yields a locked point.
	 */
	public CellPoint(int x, int y, byte l) {
		this.x = x;
		this.y = y;
		locked = true;
	}
	
	
	public final int getX() {
		return x;
	}
	
	public final int getY() {
		return y;
	}
	
	
	
	@Override
	public final String toString() {
		return "P["+this.x+","+this.y+"]";
	}
}
