package com.obbevel.hexus.puzzles.data;

import android.content.Context;

import com.obbevel.common.score.ScoreStore;
import com.obbevel.hexus.puzzles.levels.Level;
import com.obbevel.hexus.puzzles.levels.Stage;

public final class ProgressStore {
	
	private ProgressStore(ScoreStore preferences, Context context) {
		this.preferences = preferences;
		this.context = context;
		
	}

	static ProgressStore instance = null;
	public static void init(ScoreStore preferences, Context context) {
		instance = new ProgressStore(preferences, context);
	}
	
	public static ProgressStore getInstance() {
		if (instance == null) 
			throw new IllegalStateException("Data provider not instanciated. Call initInstance from your main activity.");
		return instance;
	}
	ScoreStore preferences;
    Context context;

    /**
     * retrieves how many times the user has played the puzzle mode
     * 
     * @return number of times
     */
    public final int getGamesPlayed() {
        return preferences.getInt(context.getPackageName() + ".gamesplayed.",
                0);
    }

    
    /**
     * increments the number of times the user has played the puzzle mode
     */
    public final void incrementGamesPlayed() {
        preferences.putInt(context.getPackageName() + ".gamesplayed.",getGamesPlayed()+1);
    }

    
    /**
     * tries to unlock the indicated level; for a stage level, advances the
     * stage progress instead
     * 
     * @param level
     *            the level to unlock
     * @return true if the level was unlocked, false otherwise
     */
    public final boolean tryUnlock(Level level) {
    	
    	// Only regular levels are unlocked once; a stage level instead adds to its stage counter
    	// and pays its reward every time it is cleared.
    	if (!level.isStageLevel()) {
	        if (isLevelLocked(level.getLevelNumber())) {
	            // The reward is paid only on the first unlock, because it sits inside the locked
	            // check.
	            addScore(level.getReward());
	            preferences.putBoolean(context.getPackageName()
	                    + ".level." + level.getLevelNumber() + ".unlocked", true);           
	            return true;
	        }
    	} else {
    		//we cleared a stage level, increment the stage progress counter
    		Stage stage = level.getStage();
    		int progress = getUnlimitedProgress(stage);
    		preferences.putInt(context.getPackageName()
	                + ".unlimlevel." + stage.getLabel(), progress+1);
    		addScore(level.getReward());
    	}

        // Stage levels always return false, even though their progress and score were updated.
        return false;
    }
    
    
    /**
     * Keyed by the stage label, so renaming a label starts that stage over at zero.
     */
    public final int getUnlimitedProgress(Stage stage) {
        return preferences.getInt(context.getPackageName()
                + ".unlimlevel."+stage.getLabel(), 0);
    }
    

    /**
     * Gets how many levels of the puzzle mode are unlocked
     * 
     * @return how many are unlocked
     */
    public final int countUnlockedLevels() {
        int count = 0;
        // Uses 25 levels per stage, not Stage.levelsPerStage, so with 8 stages this checks levels
        // 1 to 200.
        int levelsPerStage = 25;
        for (int i = 1; i <= Stage.stageCount * levelsPerStage; i++) {
            if (!isLevelLocked(i))
                count++;
        }
        return count;
    }

    /**
     * Retrieves whether the indicated level can be played immediately.
     * 
     * @param levelNumber
     *            The level to check.
     * @return true if the level is playable, false otherwise.
     */
    public final boolean isLevelPlayable(int levelNumber) {
        // Level 1 is always playable, even with no unlock stored for it.
        return levelNumber == 1 || !isLevelLocked(levelNumber);
    }

    public final boolean isLevelLocked(int levelNumber) {
        boolean levelunlocked = preferences.getBoolean(context
                .getPackageName()
                + ".level." + levelNumber + ".unlocked");
        
        return !(levelunlocked);
    }

    private void addScore(int newScore) {
        preferences.putInt(context.getPackageName() + ".savedScore",
                getSavedScore() + newScore);
    }

    /**
     * Retrieves the saved score of the user.
     * 
     * @return the saved score
     */
    public final int getSavedScore() {
        return preferences.getInt(context.getPackageName() + ".savedScore", 0);
    }

    /**
     * gets the stage of the nearest openable level at or below the given one
     * 
     * @param levelNumber
     *            the level number
     * @return the stage of that level, or 0 if there is none
     */
    public final int getStageOfLevel(int levelNumber) {
        // Walks down from levelNumber and stops at 25, so anything below 25 gives 0; for example,
        // if level 60 is openable, the result is (60 - 1) / 25 = 2, and level 50 gives 1.
        int levelPerStage = 25;  
        int i = levelNumber;
        while (i >= levelPerStage) {
            if (isLevelOpenable(i)) {
                return (i - 1) / levelPerStage;
            }
            i--;
        }
        return 0;
    }
    

    /**
     * gets whether a puzzle level is currently openable, which means it is
     * still locked and at most five levels up to it are locked. Note a level
     * can be currently unopenable, but can become openable later on.
     * 
     * @param n
     *            the level to check
     * @return true if it's currently openable, false otherwise
     */
    public final boolean isLevelOpenable(int n) {
        // the first five levels are openable while locked
        for (int i = 1; i <= 5; i++) {
            // Any of the first five levels is openable while it is still locked, whatever happens
            // after it.
            if (n == i && isLevelLocked(i)) {
                return true;
            }
        }

        // count of unlocked levels before n
        int count = 0;
        // This scans every level below n, so each call costs n lookups.
        for (int i = 1; i < n; i++) {
            if (!isLevelLocked(i)) {
                count++;
            }
        }
        // n is openable if it is locked, and at most five levels up to n
        // are locked
        return isLevelLocked(n)
                && (n - count <= 5);
    }
    public final boolean isNextStageUnlocked(int stageIndex) {
       int levelPerStage = 25;
        // Checks the first level of the given stage; for example, index 2 checks level 51.
        return isLevelAccessible(stageIndex*levelPerStage+1);
    }
    
    public final boolean isLevelAccessible(int n) {
        // Accessible means it can be played now or can be opened now.
        return  isLevelOpenable(n) || isLevelPlayable(n);
    }
    

    /**
     * gets whether the user has already clicked the "rate this app" button
     * 
     * @return true if he already clicked it, false otherwise
     */
    public final boolean wasRateClicked() {
        return preferences
                .getBoolean(context.getPackageName() + ".rateclicked");
    }

    /**
     * marks the "rate this app" button as clicked
     */
    public final void markRateClicked() {
        preferences.putBoolean(context.getPackageName() + ".rateclicked",
                true);

    }
 
    
}
