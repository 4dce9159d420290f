/*
 * A tutorial board built on GameScreen that walks the player through the steps of a
 * TrainingSession. The parent constructor runs initGameData, which loads the session, board, word
 * finder and solution paths. It also runs initMascot, which builds the message label and the hand
 * image. The constructor then plays the intro animations and renders the first step with
 * updateTrainingStep. Each step either picks which bottom button group differs, via
 * showGroupByName, or, for SELECT_WORD, moves a hand along the current solution path and blinks
 * the target tiles. A touch in a drops the hand hint, and a wrong selection in b brings it back. A
 * found word calls onReady, and hint callbacks in onTileClicked call nextTrainingStep; both
 * advance puzzleState and share currentPathIndex, hintActive and arrowImages.
 */
package com.dralavia.spiderwords.training;

import c.b.a.h.a.a.q;
import c.b.a.h.a.a.r;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.LetterTile;
import com.dralavia.spiderwords.pool.AnimationPools;
import com.dralavia.spiderwords.animation.CycleAnimation;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.board.BoardCallback;
import com.dralavia.spiderwords.board.CellType;
import com.dralavia.spiderwords.solver.Cell;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.solver.PuzzleLoader;
import com.dralavia.spiderwords.solver.WordStatus;
import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;

import java.util.ArrayList;

public class TrainingScreen extends GameScreen implements BoardCallback{
    
	private c.b.a.h.a.b.D  topPanel;
	private c.b.a.h.a.b.m textLabel;
    private TrainingSession puzzleState;
    /**
     * One list of cells per solution path, read from the puzzle board in initGameData;
     * currentPathIndex picks the path the hand follows and the tiles whose backgrounds are
     * applied.
     */
    ArrayList<ArrayList<Cell>> solutionPaths;
    /**
     * Field initializers such as this one, arrowImages and hintActive run only after super(...)
     * returns, so any value given to them from initGameData or initMascot during the parent
     * constructor would be overwritten; the fields those methods assign have no initializer.
     */
    int currentPathIndex = 0;
    c.b.a.h.a.b.k handImage;
    /**
     * Set by animateCurrentPath from the first tile of the path and reused by animateHand for
     * every tile of that path, so all hand moves keep the same placement relative to their tile.
     */
    private float handOffsetX;
    private float handOffsetY;
    protected r handMoveAction;
    private ArrayList<c.b.a.h.a.b_2> arrowImages = new ArrayList<>();
    /**
     * True while the hand hint should play; set by the SELECT_WORD step and after a wrong
     * selection in b, cleared by every touch in a and by the UNDO step.
     */
    boolean hintActive = false;
    c.b.a.h.a.b.k undoHandImage;
    
    public TrainingScreen(int puzzleNumber) {
        super(1 , puzzleNumber, PuzzleProgress.getInstance());
        hintButton.a(c.b.a.h.a.j.disabled);
        hintButton.b(false);
        animateHintOut();
        wordPanel.resetCells();
        // initGameData forces levelNumber to 1; reassigning it here keeps the number passed in, which
        // onLevelFinished compares with 3.
        this.levelNumber = puzzleNumber; 
        
        //add cycle animation
        float spiderSize = ScreenUtils.scaleDiagonal(80.0F);
        CycleAnimation cycleAnimation = new CycleAnimation();
        cycleAnimation.f(spiderSize, spiderSize);
        cycleAnimation.c(spiderSize/2, spiderSize/2);    
        // Starts with its top on the screen top: with height 800 and spiderSize 80, y is 720.
        cycleAnimation.d(0, ScreenMetrics.screenHeight - spiderSize); 
        cycleAnimation.setPlaying(true);
        // Slides the label to height - headerHeight in 1.5 s, then runs NoopRunnable; with
        // height 800 and a panel of 100 it ends at y 700.
        r downScrollAction = c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.a(0, ScreenMetrics.screenHeight - GameScreen.headerHeight, 1.5f), c.b.a.h.a.a.a_2.a(new NoopRunnable(this)));
        
        
        //add insect
        c.b.a.h.a.b.k insectImage = new c.b.a.h.a.b.k(pictures.getFrame("tutorial_insect"));
        insectImage.f(ScreenMetrics.screenWidth*0.2f, (ScreenMetrics.screenWidth*0.2f)/0.92f);
        insectImage.d(ScreenMetrics.screenWidth - insectImage.C(), 
        		ScreenMetrics.screenHeight - GameScreen.headerHeight - insectImage.q());
        
        
        //add cloud bottom
        c.b.a.h.a.b.k cloudOvalImage = new c.b.a.h.a.b.k(pictures.getFrame("cloud_bottom"));
        cloudOvalImage.f(insectImage.C() * 0.8f, insectImage.q() / 2);
        cloudOvalImage.d(insectImage.D() - cloudOvalImage.C() / 3f, 
        		insectImage.E() + insectImage.q() / 2);
        
        // Moves to the vertical centre in 1.5 s (y 360 for height 800 and spiderSize 80), and only
        // then runs ShowHintsRunnable with the insect and cloud.
        cycleAnimation.a(c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.a(0, ScreenMetrics.screenHeight / 2 - spiderSize/2, 1.5f), c.b.a.h.a.a.a_2.a(new ShowHintsRunnable(this, cycleAnimation, insectImage, cloudOvalImage))));
        
        // textLabel, puzzleState and solutionPaths are only assigned in initMascot and initGameData,
        // so both must have run during super(...) before this line.
        textLabel.a(downScrollAction);
        
        // Renders the first step; if it is SELECT_WORD, hintActive becomes true there and
        // animateHand(0) starts, and the animateCurrentPath call below then starts it again for
        // the same path.
        updateTrainingStep();
        super.topPanel.H();
        animateCurrentPath();
        resetPanelColors();
        
        stage.a(cycleAnimation.getWebActor());
        
        cycleAnimation.getWebActor().K();
        
        stage.a(cycleAnimation);
               
    }

    /**
     * Runs for each UNDO step: undoButton gets the repeating pulse and an UndoButtonListener, and
     * a new hand image with an UndoTouchListener is added next to it; both listeners hold this
     * screen.
     */
    private void initUndoAction() {
    	System.out.println("TEST__ initUndoAction" );
		c.b.a.h.a.a.l undoAction = AnimationPools.obtainRepeat();
		undoAction.a(-1);
		q shrink = AnimationPools.obtainScale();
		shrink.b(0.5f);
		shrink.d(0.8f);
		
		q grow = AnimationPools.obtainScale();
		grow.b(0.5f);
		grow.d(1.1f);
		
		// Each cycle runs the shrink to 0.8, the grow to 1.1, then NoopTask.
		c.b.a.h.a.a.h pulseSequence = AnimationPools.obtainSequence();
		pulseSequence.a(shrink);
		pulseSequence.a(grow);
		pulseSequence.a(c.b.a.h.a.a.a_2.a(new NoopTask(this)));
		undoAction.a(pulseSequence);
		
		undoButton.a(undoAction);
    	
    	undoButton.b(new UndoButtonListener(this));
		
		undoHandImage = new c.b.a.h.a.b.k(pictures.getFrame("hand"));
		// With undoButton.C() of 100 the hand gets 140 and 154, and the next call places it at D()
		// - 70 and E() - 77 - 0.4 * undoButton.q().
		undoHandImage.f(undoButton.C() * 1.4f, 
				undoButton.C() * 1.4f * 1.1f );
		undoHandImage.d(
				undoButton.D() - undoHandImage.C() / 2,
				undoButton.E() - undoHandImage.q() / 2 - undoButton.q()* 0.4f);
		
		undoHandImage.b(new UndoTouchListener(this));
				
		((o) undoHandImage.O()).h().a(true, false);
		
		stage.a(undoHandImage);
		
	}
    
	/**
	 * Restarts the hand hint on the current path: every path cell gets its background, the hand is
	 * measured against the path's first tile and placed there, and animateHand(0) and stage.a run
	 * only when hintActive is set.
	 */
	final void animateCurrentPath() {
		// Past the last path the index wraps to 0, so onReady can keep incrementing;
		// solutionPaths and the chosen path must not be empty.
		if (currentPathIndex >= solutionPaths.size()) {
			currentPathIndex = 0;	
		}
		for (c.b.a.h.a.b_2 image : arrowImages) {
			image.H();
		}
		
		
		int firstPathItemRow = solutionPaths.get(currentPathIndex).get(0).row;
    	int firstPathItemCol = solutionPaths.get(currentPathIndex).get(0).col;
    	for (int i = 0; i < solutionPaths.get(currentPathIndex).size(); i++) {
    		tiles[solutionPaths.get(currentPathIndex).get(i).row][solutionPaths.get(currentPathIndex).get(i).col].applyBackground();
    	}
    	handImage.f(tiles[firstPathItemRow][firstPathItemCol].q() * 0.35f, tiles[firstPathItemRow][firstPathItemCol].q() * 0.5f);
		
		// With tile C() and q() of 100 and hand C() and q() of 35 and 50, the offsets are 32.5 and
		// 25.
		handOffsetX = tiles[firstPathItemRow][firstPathItemCol].C()/2 - handImage.C()/2;
        handOffsetY = tiles[firstPathItemRow][firstPathItemCol].q()/2 - handImage.q()/2 ;
    
        handImage.d(tiles[firstPathItemRow][firstPathItemCol].D() + handOffsetX, 
               tiles[firstPathItemRow][firstPathItemCol].E() + handOffsetY);
    
        handImage.l();
        if (hintActive) {
        	animateHand(0);    	
	        stage.a(handImage);
	    	handImage.L();
        }
    }
    
	private void resetPanelColors() {
		allLettersButton.a(c.b.a.d.b_2.e);
        silhouetteButton.a(c.b.a.d.b_2.e);
        firstLetterButton.a(c.b.a.d.b_2.e);
        undoButton.a(c.b.a.d.b_2.e);
		
	}
	
	private void resetUndoButtonColor() {
		undoButton.a(new c.b.a.d.b_2(1f, 1f, 1f, 1f));
		
	}

	/**
	 * The targets are recomputed on each call from the step's word through game.findWayForWord, so
	 * they follow the current board rather than the stored solution path.
	 */
	private void showSelectedWord() {
		puzzleState.getCurrentStep().targets = game.findWayForWord(puzzleState.getCurrentStep().word);
		System.out.println("TRAINING__ select word training = " + puzzleState.getCurrentStep().targets);
		for (LetterTile[] letterArr : tiles) {
            for (LetterTile tile : letterArr) {
                // Every LETTER tile is first marked highlighted and the targets are then cleared,
                // so isSelectedAt reports false for the target cells and true for the other letter
                // tiles.
                if (tile.getInsectType()
                        == CellType.LETTER) {
                    tile.setHighlighted(true);
                    tile.resetColor();
                }
            }
        }
		boolean firstLetterDone = false;
		for (Cell cell : puzzleState.getCurrentStep().targets) {
			tiles[cell.row][cell.col].setHighlighted(false);
			tiles[cell.row][cell.col].applyBackground();
			// Only the first target cell gets this screen as its blink callback; the others get
			// null.
			if (!firstLetterDone) {
				tiles[cell.row][cell.col].loopBlink(this);
				firstLetterDone = true;
			} else {
				tiles[cell.row][cell.col].loopBlink(null);
			}
		}
		// Unlike showGroupByName, no group gets g(false) here.
		for (c.b.a.h.a.b.b_2 group : bottomButtons) {
			group.g(true);
		}
	}

	private void showAllLetters() {
        showGroupByName("all_letters");
	}

	private void showAllSilhouettes() {
		// The silhouette button is the one that shows silhouettes; it takes the name this step waits for.
		silhouetteButton.a("all_silhouette");
		showGroupByName("all_silhouette");
	}

	private void showFirstLetter() {
		showGroupByName("first_letter");
	}

	private void showSilhouette() {
		showGroupByName("silhouette");
	}

	/**
	 * Shows the current step's text and applies its action; an action without a case in the switch
	 * changes only the text.
	 */
	private void updateTrainingStep() {
		
		TrainingStep currentStep = puzzleState.getCurrentStep();
		textLabel.a((CharSequence) currentStep.text);
		switch (currentStep.action) {
		case SHOW_SILHOUETTE:
			showSilhouette();
			break;
		case SHOW_ALL_LETTERS:
			showAllLetters();
			break;
		case SHOW_FIRST_LETTER:
			showFirstLetter();
			break;
		case SHOW_SILHOUETTE_ALL:
			showAllSilhouettes();
			break;	
		case SELECT_WORD:
			// hintActive must be true before animateCurrentPath, or the hand is neither started
			// nor added to the stage.
			hintActive = true;
			animateCurrentPath();
			showSelectedWord();
			break;
			
		case UNDO:
			// Clears the hand hint as a touch does in a, but without reapplying path backgrounds.
			// Every tile colour is reset before showUndo picks the group named undo.
			initUndoAction();
			hintActive = false;
            handImage.l();
			handImage.H();
			for (c.b.a.h.a.b_2 image : arrowImages) {
				image.H();
			}
			for (LetterTile[] letterArr : tiles) {
                for (LetterTile tile : letterArr) {
                    tile.resetColor();
                }
            }
			resetUndoButtonColor();
			showUndo();
			break;
		} 	
		System.out.println("TRAIN__ isDisabled = " + hintButton.isDisabled()); 
	}
	

    private void showUndo() {
		showGroupByName("undo");
		
	}

	@Override
	public void show() {  
	    super.show();
	}

	/**
	 * Replaces the parent's version without calling it; the constructor runs it first, so
	 * hintButton.hinting starts false.
	 */
	@Override
	protected void animateHintOut() {
		hintButton.H();
        TimeoutAction newAction = new TimeoutAction(this);
        newAction.a(0, hintPanel.E());
        newAction.a(com.badlogic.gdx.math.r.M);
        hintPanel.a(newAction);
        hintButton.hinting = false;
	    
	}

	protected void setScreenState(GameMode newState) {
		
    }

	@Override
	protected void onLevelFinished() {
		super.onLevelFinished();
		// The completion event is sent only when levelNumber is 3.
		if (levelNumber == 3) {
		    analytics.logScreen(Localization.language + "training_complete");
		}
	}

	/**
	 * Runs when b accepts a word: every blink stops, every tile is highlighted again, and the next
	 * solution path is chosen. The index wraps to 0 in animateCurrentPath, then the session
	 * advances.
	 */
	@Override
	public void onReady() {
		for(LetterTile[] letterArr : tiles) { 
            for (LetterTile tile : letterArr) {
            	tile.stopBlink();
            	tile.setHighlighted(true);
            }
        }
		currentPathIndex += 1;
		nextTrainingStep(TrainingActionType.SELECT_WORD);
		
	}


	/**
	 * Adds one arrow between path cells index and index + 1, chosen by comparing their D() and
	 * then their E() values. index must be below the path's last position, and -1 draws nothing.
	 * Cells that differ in both D() and E() get no arrow, and equal D() with E() not smaller gives
	 * the down arrow.
	 */
	final void drawArrows(int index) {
		if (index == -1) {
			return;
		}
		System.out.println("drawArrows");
		int indexRow = solutionPaths.get(currentPathIndex).get(index).row;
		int indexNextRow = solutionPaths.get(currentPathIndex).get(index+1).row;
		int indexCol = solutionPaths.get(currentPathIndex).get(index).col;
		int indexNextCol = solutionPaths.get(currentPathIndex).get(index+1).col;
		System.out.println("drawArrows indexes = " + indexRow + " " + indexCol);
		System.out.println("drawArrows next indexes = " + indexNextRow + " " + indexNextCol);
		c.b.a.h.a.b_2 cellImage = tiles[indexRow][indexCol];
		c.b.a.h.a.b_2 nextCellImage = tiles[indexNextRow][indexNextCol];
		
		
		
		if (cellImage.D() > nextCellImage.D()) {
			if (cellImage.E() == nextCellImage.E()) {
				c.b.a.h.a.b_2 leftArrowImage = new c.b.a.h.a.b.k(pictures.getFrame("left"));
				// With cellSize 100, halfCellSize 50 and connectorWidth 40, the left arrow starts
				// 25 before the tile and 30 up, straddling the shared edge as the right arrow
				// does.
				leftArrowImage.d(cellImage.D() - halfCellSize / 2.0F, cellImage.E() + cellSize / 2.0F - connectorWidth / 2.0F);
				leftArrowImage.f(halfCellSize, connectorWidth);
				
				arrowImages.add(leftArrowImage);
				stage.a(leftArrowImage);
			}
		} else if (cellImage.D() < nextCellImage.D()) {
			if (cellImage.E() == nextCellImage.E()) {
				c.b.a.h.a.b_2 rightArrowImage = new c.b.a.h.a.b.k(pictures.getFrame("right"));
				// The arrow straddles the shared edge: with cellSize 100, halfCellSize 50 and
				// connectorWidth 40 it starts 75 along and 30 up from the tile.
				rightArrowImage.d(cellImage.D() + cellSize - halfCellSize / 2.0F, cellImage.E() + cellSize / 2.0F - connectorWidth / 2.0F);
				rightArrowImage.f(halfCellSize, connectorWidth);
				arrowImages.add(rightArrowImage);
				stage.a(rightArrowImage);
			}
		} else {	
			if (cellImage.E() < nextCellImage.E()) {
				c.b.a.h.a.b_2 upArrowImage = new c.b.a.h.a.b.k(pictures.getFrame("up"));
				// With the same sizes the up arrow starts 30 along and 75 up, and the down arrow
				// below starts 30 along and 25 below the tile.
				upArrowImage.d(cellImage.D() + cellSize / 2.0F - connectorWidth / 2.0F , cellImage.E() + cellSize - halfCellSize / 2.0F);
				upArrowImage.f(connectorWidth, halfCellSize);
				arrowImages.add(upArrowImage);
				stage.a(upArrowImage);
		
			} else {
			
				c.b.a.h.a.b_2 downArrowImage = new c.b.a.h.a.b.k(pictures.getFrame("down"));
				downArrowImage.d(cellImage.D() + cellSize / 2.0F - connectorWidth / 2.0F , cellImage.E() - halfCellSize / 2.0F);
				downArrowImage.f(connectorWidth, halfCellSize);
				arrowImages.add(downArrowImage);
				stage.a(downArrowImage);
			}
		}
	}

	/**
	 * Both moves target the same point, the tile of path cell i plus the offsets from
	 * animateCurrentPath; i must be a valid index of the current path, and RevealTileRunnable
	 * receives the cell, i and the second move.
	 */
	final void animateHand(final int i) {
		int pathItemRow = solutionPaths.get(currentPathIndex).get(i).row;
    	int pathItemCol = solutionPaths.get(currentPathIndex).get(i).col;

		
		final r handMoveDownAction = c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.a(
    			tiles[pathItemRow][pathItemCol].D() + handOffsetX,
    	        tiles[pathItemRow][pathItemCol].E() + handOffsetY,
    	        0.40f), 
    	        c.b.a.h.a.a.a_2.a(new StartLevelRunnable(this)));
    	
    	
    	// Only this 0.55 s move is started here; the 0.40 s move is handed to RevealTileRunnable and
    	// ends in StartLevelRunnable.
    	handMoveAction = c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.a(
            tiles[pathItemRow][pathItemCol].D() + handOffsetX,
            tiles[pathItemRow][pathItemCol].E() + handOffsetY,
            0.55f), 
            c.b.a.h.a.a.a_2.a(new RevealTileRunnable(this, pathItemRow, pathItemCol, i , handMoveDownAction)));

		handImage.a(handMoveAction);
	}
	
	/**
	 * Every key returns true, so each key is reported as handled; only back or escape leaves,
	 * opening MainMenu with -1L.
	 */
	@Override
	public boolean c(int keycode) {
        // 4 is the back key, 131 the escape key
        if ((keycode == 4) || (keycode == 131)) { 
            setScreenState(GameMode.NORMAL_MODE);
            manager.setScreen(new MainMenu(-1L));            
        }
        return true;
    }

		@Override
	protected void initMascot() {
		// Runs from the parent constructor; the hand image made here must exist before the
		// constructor's call to animateCurrentPath.
		super.initMascot();
        topPanel = new c.b.a.h.a.b.D();
        topPanel.a(pictures.getFrame("gameplay_top_panel"));
        topPanel.g(ScreenMetrics.screenWidth);
        topPanel.c(GameScreen.headerHeight);

        
        
        c.b.a.h.a.b.m.a_2 textLabelStyle = new c.b.a.h.a.b.m.a_2(pictures.getFont("iap_price_font"), c.b.a.d.b_2.c);
        // The first message comes from puzzleState, so initGameData must run before initMascot.
        textLabel = new c.b.a.h.a.b.m(puzzleState.getCurrentStep().text, textLabelStyle);
        textLabel.f(ScreenMetrics.screenWidth, GameScreen.headerHeight);
        textLabel.d(true);
        textLabel.e(Align.center);
        textLabel.O().c = pictures.getFrame("gameplay_top_panel");
        // The label starts at y = ScreenMetrics.screenHeight, above the visible area, until
        // downScrollAction moves it down.
        textLabel.d(0.0F, ScreenMetrics.screenHeight);
        
        textLabel.d(0.0F, ScreenMetrics.screenHeight);
        handImage = new c.b.a.h.a.b.k(pictures.getFrame("hand"));
		
        stage.a(textLabel);
		
	}

	/**
	 * Each group whose r() equals name gets g(false), every other group g(true); a name that no
	 * group has gives g(true) to all of them.
	 */
	private void showGroupByName(String name) {
		for (c.b.a.h.a.b.b_2 group : bottomButtons) {
			if (!name.equals(group.r())) {
				group.g(true);
			} else {
				group.g(false);
				System.out.println("NAME = " + group.r());
			}
		}
	}

	/**
	 * The action argument is not read; the next step is whatever puzzleState.advance() yields. The
	 * panel colours and undoButton.l() are reset even when the session is finished.
	 */
	public void nextTrainingStep(TrainingActionType action) {
		resetPanelColors();
		undoButton.l();
		// A finished session returns without advancing the step; onLevelFinished opens PackCompleteScreen.
		if (puzzleState.isFinished()) {
			if (Localization.gameMode == GameMode.NORMAL_TRAINING_MODE) {
				setScreenState(GameMode.NORMAL_MODE);
			} else {
				setScreenState(GameMode.HARD_MODE);
			}
			return;
		}
		puzzleState.advance();
		updateTrainingStep();
	}

	@Override
	protected boolean isSelectedAt(int x, int y) {
		return tiles[x][y].isHighlighted();
	}

	@Override
    public boolean b(int x, int y, int pointer, int button) {
		// A selection that does not spell the current step's word, or comes in a hint step, is
		// dropped and the hand hint restarts, so the checkWord branch below is skipped; this runs
		// even while input is disabled.
		if (selectedCells != null && !selectedCells.isEmpty()) {
			System.out.println("TOUCH__ 1 ");
			String inputWord = "";
			for (Cell cell : selectedCells) { 
				// The word is the selected cells' letters in selection order; String.equals makes
				// the match with the step word exact, case included.
				inputWord += letters[cell.getRow()][cell.getColumn()];
			}
			if (!inputWord.equals(puzzleState.getCurrentStep().word) || puzzleState.getCurrentStep().action != TrainingActionType.SELECT_WORD) {
				for (Cell cell : selectedCells) { 
					tiles[cell.getRow()][cell.getColumn()].applyBackground();
	            }
				selectedCells = null;
				hintActive = true;
				animateCurrentPath();
			}
		}
        // The previous cell is reset on every call, before the input check can return.
        previousCell.set(-1, -1);
        if (!inputEnabled) {
        	System.out.println("TOUCH__ 2");
        	return false;
        }
        System.out.println("TOUCH__ 3");
        lastSolution = null;
        System.out.println( "TOUCH mCellWord = " + selectedCells);
        if (selectedCells != null && !selectedCells.isEmpty()) {
            lastSolution 
                    = game.checkWord(selectedCells);
            System.out.println("TOUCH mUserWord = " + lastSolution);
            if (lastSolution != null) {
            	System.out.println("TOUCH mUserWord.getWord = " + lastSolution.getWord());
                if (lastSolution.getWord() == null) {
                    if (!stage.p().a(noMovesDialog, true)) {
                        noMovesDialog.setPlaying(true);
                        noMovesDialog.start();
                    }
                    inputEnabled = false;
                    stage.a(noMovesDialog);
                    // For NOT_IN_VOCABULARY and VOCABULARY_NOT_SOLUTION the dialog also shows its
                    // labels; other statuses show it without them, and inputEnabled stays false.
                    if (lastSolution.getStatus()
                            == WordStatus.NOT_IN_VOCABULARY
                            || lastSolution.getStatus()
                            == WordStatus.VOCABULARY_NOT_SOLUTION) {
                        noMovesDialog.showLabels();
                    }
                    refreshBoard();
                    selectedCells = null;
                } else {
                    // The word is marked, gravity and refresh run, and only then does onReady
                    // advance the step. The next SELECT_WORD step's targets therefore come from
                    // the updated board.
                    markWordFound(lastSolution.getWord());
                    showConnectors = false;
                    applyGravity();
                    refreshBoard();
                    onReady();
                    if (lastSolution.getStatus() != null) {
                    	if (lastSolution.getStatus() == WordStatus.SOLUTION_NOT_TURN) {
                           
                               isStateRight = false;
                           
                       }
                    }
                }
            } else {
               refreshBoard();
               selectedCells = null;
            }
        }
        // Checked after onReady; for the word that completes the puzzle, onLevelFinished opens
        // PackCompleteScreen once the tiles have fallen.
        if (game.isSolved()) {
        	// packNumber is set to 1 by initGameData and levelNumber is the constructor's
        	// puzzleNumber, so training puzzle 2 records (1, 2).
        	System.out.println("TRAINING__ puzzleCompleted packNum, puzzleNum = " + packNumber + " " + levelNumber);
            PuzzleProgress
                    .getInstance().setLevelCompleted(packNumber, levelNumber);
        }
        System.out.println("TOUCH__ 4 ");
        
        System.out.println("TOUCH__ **************************");
        return true;
    }

	@Override
	public void onTileClicked(ActionType hintType) {
		System.out.println("Training Hint ended = " + hintType);
		// After a first letter, input comes back with ShowAllLettersRunnable, as in the parent class.
		if (hintType != ActionType.FIRST_LETTER) inputEnabled = true;
		// Silhouettes are shown group by group: if hintGroupIndex is 0 at the first callback and
		// there are three hintGroups, the first two callbacks apply groups 1 and 2 with input off,
		// and the third advances the step.
		if (hintType == ActionType.SILHOUETTE_ALL) {
			hintGroupIndex++;
			if (hintGroupIndex < hintGroups.size()) {
				applyHintToGroup(hintGroupIndex, ActionType.SILHOUETTE_ALL);
				inputEnabled = false;
			} else {
				nextTrainingStep(TrainingActionType.SHOW_SILHOUETTE_ALL);
			}
		}
		// SILHOUETTE_ALL, already handled above, has no case here and reaches default.
		switch (hintType) {
			case UNDO:
				nextTrainingStep(TrainingActionType.UNDO);
				break;
			case SILHOUETTE:
				nextTrainingStep(TrainingActionType.SHOW_SILHOUETTE);
				break;
			case ALL_FIRST_LETTERS:
				nextTrainingStep(TrainingActionType.SHOW_ALL_LETTERS);
				break;
			case FIRST_LETTER:
				// Only FIRST_LETTER also passes the end of the hint to the parent class; the step advances when that ends in ALL_FIRST_LETTERS.
				super.onTileClicked(ActionType.FIRST_LETTER);
				break;
			default:
				break;
		}
		
	}

	@Override
	protected void setTileType(LetterTile tile, char cellLetter) {
		// Any character other than '.' and ' ' becomes a LETTER tile, and EMPTY tiles also get
		// e(0.0F).
		switch (cellLetter) {
 		 	case '.':
 		 		tile.setInsectType(CellType.BRICK);    
 		 		break;
            case ' ':
            	tile.setInsectType(CellType.EMPTY);
            	tile.e(0.0F);
            	break;
 		 	default:
 		 		tile.setInsectType(CellType.LETTER); 
 		 		break;
         }
		
	}
	
	@Override
	public boolean a(int x, int y, int pointer) {
		// Each touch ends the hand hint and gives the path cells their background back; hintActive
		// then stays false until a wrong selection in b or a new SELECT_WORD step sets it again.
		if (hintActive) {
			for (int i = 0; i < solutionPaths.get(currentPathIndex).size(); i++) {
	    		tiles[solutionPaths.get(currentPathIndex).get(i).row][solutionPaths.get(currentPathIndex).get(i).col].applyBackground();
	    	}
		}
		hintActive = false;
		handImage.l();
		handImage.H();
		for (c.b.a.h.a.b_2 image : arrowImages) {
			image.H();
		}
		return super.a(x, y, pointer);
		  
	}

	@Override
	protected void initGameData(int packNumber, int puzzleNumber) {
		// Runs during the parent constructor. The packNumber argument is ignored and 1 is used,
		// and the board, word finder and solution paths all come from the TrainingSession for
		// puzzleNumber.
		puzzleState = new TrainingSession(puzzleNumber);
		this.packNumber = 1;
        levelNumber = 1;
        puzzleLoader
                = PuzzleLoader.getInstance();
    	puzzleBoard = puzzleState.getPuzzle();
    	game = puzzleState.getWordFinder();
    	solutionPaths = this.puzzleBoard.getSolutionPaths();
		
	}
	
	@Override
	protected void selectCell(float x, float y) {
		super.selectCell(x, y);
	}
}
