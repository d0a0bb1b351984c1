/*
 * Each subclass supplies a ball colour and, through buildVariants run from the constructor, a
 * Vector of variants, each a Vector of CellPoints. The first variant fixes the point count, which
 * ballOrder maps to a fixed sequence of point indexes. When the class loads, a static block builds
 * one instance of each listed figure, groups them into sets 1, 2 and 3, the third joining the
 * first two, and stores them in a shared map. randomFigure then returns one of those shared
 * instances.
 */
package com.obbevel.hexus.puzzles.layouts;

import com.obbevel.common.ui.TileType;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public abstract class PuzzleFigure {

	public abstract TileType getBallColor();


	/**
	 * Holds one Vector of points per variant; it stays null until a subclass's buildVariants
	 * assigns it, and every method below reads it.
	 */
	Vector variants;

	
	/**
	 * Runs buildVariants before any subclass field initializer or constructor body, so subclasses
	 * must build variants from this.variants and literals only, as the figures here do.
	 */
	public PuzzleFigure() {
		buildVariants();
	}

	protected abstract void buildVariants();
	
	/**
	 * Counts only variant 0's points, giving 4 for each figure shown; an empty variants Vector
	 * makes get(0) throw ArrayIndexOutOfBoundsException.
	 */
	public final int pointCount() {
		return ((Vector)variants.get(0)).size();
	}

	/**
	 * Returns the stored Vector itself, so a caller's changes alter a figure instance shared
	 * through figureSets.
	 */
	public final Vector firstVariant() {
		return (Vector)variants.get(0);
	}
	
	public final Vector getVariants() {
		return variants;
	}

	
	/**
	 * Output looks like Figure 4 points=[[P[2,0], P[1,1], ...], ...], since each CellPoint prints
	 * as P[x,y].
	 */
	@Override
	public String toString() {
		return "Figure "+this.pointCount()+" points="+variants;
	}


   // Fixed order of point indexes, chosen by the figure's point count
   public final Vector ballOrder() {
     // A four-point figure gets [3, 1, 2, 0], so its last point comes first and its first point
     // last.
     Vector indexes = new Vector();
     if (this.pointCount() == 1) { indexes.add(0); return indexes;}
     if (this.pointCount() == 2) { indexes.add(1); indexes.add(0); return indexes;}
     if (this.pointCount() == 3) { indexes.add(1); indexes.add(2); indexes.add(0);return indexes;}
     if (this.pointCount() == 4) { indexes.add(3); indexes.add(1); indexes.add(2); indexes.add(0);return indexes;}
     // Any other count, such as 5, 6 or 0, falls through to [3, 2, 4, 1, 0].
     indexes.add(3); 
     indexes.add(2); 
     indexes.add(4); 
     indexes.add(1); 
     indexes.add(0);
     return indexes;
   }

   /**
    * Maps Integer set ids 1, 2 and 3 to Vectors of figure instances, filled once at class load and
    * read by randomFigure.
    */
   static Map figureSets = new TreeMap();

   static {
     // spare figure lists, built but never registered in figureSets
     new Vector().add(new SpareFigure());
     Vector spareSet = new Vector();
     spareSet.add(new SpareSetFigure01());
     spareSet.add(new SpareSetFigure02());

     // Forty-four figures, indexes 0 to 43; FigureBall1C sits at 0 and FigureBall4A, 2B, 5C and 4B
     // at 9 to 12.
     Vector set1 = new Vector();
     set1.add(new FigureBall1C());
     set1.add(new SetOneFigure02());
     set1.add(new SetOneFigure03());
     set1.add(new SetOneFigure04());
     set1.add(new SetOneFigure05());
     set1.add(new SetOneFigure06());
     set1.add(new SetOneFigure07());
     set1.add(new SetOneFigure08());
     set1.add(new SetOneFigure09());
     set1.add(new FigureBall4A());
     set1.add(new FigureBall2B());
     set1.add(new FigureBall5C());
     set1.add(new FigureBall4B());
     set1.add(new SetOneFigure14());
     set1.add(new SetOneFigure15());
     set1.add(new SetOneFigure16());
     set1.add(new SetOneFigure17());
     set1.add(new SetOneFigure18());
     set1.add(new SetOneFigure19());
     set1.add(new SetOneFigure20());
     set1.add(new SetOneFigure21());
     set1.add(new SetOneFigure22());
     set1.add(new SetOneFigure23());
     set1.add(new SetOneFigure24());
     set1.add(new SetOneFigure25());
     set1.add(new SetOneFigure26());
     set1.add(new SetOneFigure27());
     set1.add(new SetOneFigure28());
     set1.add(new SetOneFigure29());
     set1.add(new SetOneFigure30());
     set1.add(new SetOneFigure31());
     set1.add(new SetOneFigure32());
     set1.add(new SetOneFigure33());
     set1.add(new SetOneFigure34());
     set1.add(new SetOneFigure35());
     set1.add(new SetOneFigure36());
     set1.add(new SetOneFigure37());
     set1.add(new SetOneFigure38());
     set1.add(new SetOneFigure39());
     set1.add(new SetOneFigure40());
     set1.add(new SetOneFigure41());
     set1.add(new SetOneFigure42());
     set1.add(new SetOneFigure43());
     set1.add(new SetOneFigure44());

     Vector set2 = new Vector();
     set2.add(new SetTwoFigure01());
     set2.add(new SetTwoFigure02());
     set2.add(new SetTwoFigure03());
     set2.add(new SetTwoFigure04());
     set2.add(new SetTwoFigure05());
     set2.add(new SetTwoFigure06());
     set2.add(new SetTwoFigure07());
     set2.add(new SetTwoFigure08());
     set2.add(new SetTwoFigure09());
     set2.add(new SetTwoFigure10());
     set2.add(new SetTwoFigure11());
     set2.add(new SetTwoFigure12());
     set2.add(new SetTwoFigure13());
     set2.add(new SetTwoFigure14());
     set2.add(new SetTwoFigure15());
     set2.add(new SetTwoFigure16());
     set2.add(new SetTwoFigure17());
     set2.add(new SetTwoFigure18());
     set2.add(new SetTwoFigure19());
     set2.add(new SetTwoFigure20());
     set2.add(new SetTwoFigure21());
     set2.add(new SetTwoFigure22());
     set2.add(new SetTwoFigure23());
     set2.add(new SetTwoFigure24());
     set2.add(new SetTwoFigure25());
     set2.add(new SetTwoFigure26());
     set2.add(new SetTwoFigure27());
     set2.add(new SetTwoFigure28());
     set2.add(new SetTwoFigure29());
     set2.add(new SetTwoFigure30());
     set2.add(new SetTwoFigure31());
     set2.add(new SetTwoFigure32());
     set2.add(new SetTwoFigure33());
     set2.add(new SetTwoFigure34());
     set2.add(new SetTwoFigure35());
     set2.add(new SetTwoFigure36());
     set2.add(new SetTwoFigure37());
     set2.add(new SetTwoFigure38());
     set2.add(new SetTwoFigure39());
     set2.add(new SetTwoFigure40());
     set2.add(new SetTwoFigure41());
     set2.add(new SetTwoFigure42());
     set2.add(new SetTwoFigure43());
     set2.add(new SetTwoFigure44());
     set2.add(new SetTwoFigure45());
     set2.add(new SetTwoFigure46());
     set2.add(new SetTwoFigure47());
     set2.add(new SetTwoFigure48());
     set2.add(new SetTwoFigure49());
     set2.add(new SetTwoFigure50());
     set2.add(new SetTwoFigure51());
     set2.add(new SetTwoFigure52());
     set2.add(new SetTwoFigure53());
     set2.add(new SetTwoFigure54());
     set2.add(new SetTwoFigure55());
     set2.add(new SetTwoFigure56());
     set2.add(new SetTwoFigure57());
     set2.add(new SetTwoFigure58());
     set2.add(new SetTwoFigure59());
     set2.add(new SetTwoFigure60());
     set2.add(new SetTwoFigure61());
     set2.add(new SetTwoFigure62());
     set2.add(new SetTwoFigure63());
     set2.add(new SetTwoFigure64());
     set2.add(new SetTwoFigure65());
     set2.add(new SetTwoFigure66());
     set2.add(new SetTwoFigure67());
     set2.add(new SetTwoFigure68());
     set2.add(new SetTwoFigure69());
     set2.add(new SetTwoFigure70());
     set2.add(new SetTwoFigure71());
     set2.add(new SetTwoFigure72());
     set2.add(new SetTwoFigure73());
     set2.add(new SetTwoFigure74());
     set2.add(new SetTwoFigure75());
     set2.add(new SetTwoFigure76());
     set2.add(new SetTwoFigure77());
     set2.add(new SetTwoFigure78());
     set2.add(new SetTwoFigure79());
     set2.add(new SetTwoFigure80());
     set2.add(new SetTwoFigure81());
     set2.add(new SetTwoFigure82());
     set2.add(new SetTwoFigure83());
     set2.add(new SetTwoFigure84());
     set2.add(new SetTwoFigure85());
     set2.add(new SetTwoFigure86());
     set2.add(new SetTwoFigure87());
     set2.add(new SetTwoFigure88());
     
     // Copies set1 so that appending set2 leaves set1 unchanged; set3 holds the same 132 instances
     // as the other two sets.
     Vector set3 = new Vector(set1);
     set3.addAll(set2);
     figureSets.put(1, set1);
     figureSets.put(2, set2);
     figureSets.put(3, set3);
   }
   
	/**
	 * setId must be 1, 2 or 3: any other id makes get return null and the size call throw
	 * NullPointerException.
	 */
	public static PuzzleFigure randomFigure(int setId) {
	    // Math.random() lies in [0,1), so truncation yields 0 to size-1; for set 3, 132 × 0.5
	    // gives 66, set2's twenty-third figure.
	    int index = (int)(((Vector)(figureSets.get(setId))).size()*Math.random());
		return (PuzzleFigure)((Vector)(figureSets.get(setId))).get(index);
	}

}
