/*
 * Lists eight stages, each with a Roman-numeral label and an index equal to its declaration
 * position, which lets fromIndex find a stage by array position.
 */
package com.obbevel.hexus.puzzles.levels;

public enum Stage {
	STAGE_QUADRIS("I", 0), STAGE_PENTAS("II", 1), STAGE_QUADRIX("III", 2), STAGE_ALL("IV", 3), 
	STAGE_QUADRIS_QUAZZLE("V", 4), STAGE_PENTAS_QUAZZLE("VI", 5), STAGE_QUADRIX_QUAZZLE("VII", 6), 
	STAGE_ALL_QUAZZLE("VIII", 7);
	String label;
	int index;
	
	public static int stageCount = 8;
	public static int levelsPerStage = 8;
	Stage(String label, int index) {
		this.label = label;
		this.index = index;
	}
	public final String getLabel() {
		return label;
	}
	public final int getIndex() {
		return index;
	}
	/**
	 * Indexes outside 0 to 7 throw ArrayIndexOutOfBoundsException.
	 */
	public static Stage fromIndex(int index) {
		Stage[] stages = Stage.values();
		return stages[index];
	}

}
