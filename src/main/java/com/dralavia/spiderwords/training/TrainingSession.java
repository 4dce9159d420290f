package com.dralavia.spiderwords.training;

import c.b.a.g_2;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.solver.Cell;
import com.dralavia.spiderwords.solver.PuzzleBoard;
import com.dralavia.spiderwords.solver.PuzzleGame;
import com.dralavia.spiderwords.solver.PuzzleLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Tracks the progress of the tutorial.
 */
class TrainingSession {

    public TrainingSession(int number) {
        puzzle = PuzzleLoader.getInstance().loadTrainingBoard(number);
        wordFinder = new PuzzleGame(puzzle, Localization.gameMode);
        steps = new com.badlogic.gdx.utils.a_2<TrainingStep>();
        loadSteps(number);
        currentStep = steps.pop();
    }

    private void loadSteps(int number) {

        // read step list from file
        trainingPath = Localization.getString("train_puzzle_location")
                + "/" + Localization.gameMode.toString() + "/" + "training_actions" + number;
        // The path is the localized training folder, then the game mode, then training_actions
        // plus the number, e.g. training_actions3.
        InputStream in = g_2.e.a(trainingPath).j();

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

        try {
            // File format: a count line, then for each step an "ACTION WORD" line, a text line and
            // one skipped line.
            int count = Integer.parseInt(reader.readLine());
            for (int i = 0; i < count; i++) {
                String[] data = reader.readLine().split(" ");
                TrainingStep step = new TrainingStep();
                // An unknown action name throws IllegalArgumentException, which the IOException
                // catch does not handle.
                step.action = TrainingActionType.valueOf(data[0]);
                // The step line needs a space; without one, data[1] throws
                // ArrayIndexOutOfBoundsException.
                step.word = data[1];
                step.text = reader.readLine();
                step.targets = wordFinder.findWayForWord(step.word);
                // Words with no path on the board get an empty target list instead of null.
                if (step.targets == null) {
                    step.targets = new ArrayList<Cell>();
                }
                steps.add(step);
                // skip the line that follows each step
                reader.readLine();
            }
        } catch (IOException ex) {
            // After a read error, the steps read so far are kept.
            ex.printStackTrace();
        }

        steps.b();
    }

    /**
     * Returns puzzle consumed by this training session.
     *
     * @return current puzzle
     */
    public PuzzleBoard getPuzzle() {
        return puzzle;
    }

    /**
     * Returns internal word tracker.
     *
     * @return wordFinder
     */
    public PuzzleGame getWordFinder() {
        return wordFinder;
    }

    /**
     * Tells whether no steps remain.
     *
     * @return true if session finished
     */
    public boolean isFinished() {
        return steps.b == 0;
    }

    /**
     * Moves to the next step, if any remain.
     */
    public void advance() {
        if (steps.b == 0) {
            return;
        }
        System.out.println("TRAIN__ Program length = " + steps.b);
        currentStep = steps.pop();
    }

    /**
     * Returns current active training step.
     *
     * @return current training step
     */
    public TrainingStep getCurrentStep() {
        return currentStep;
    }

    private PuzzleBoard puzzle;
    private PuzzleGame wordFinder;
    private TrainingStep currentStep;
    private com.badlogic.gdx.utils.a_2<TrainingStep> steps;

    /**
     * Static, so it holds the path of the most recently loaded session.
     */
    private static String trainingPath;
}
