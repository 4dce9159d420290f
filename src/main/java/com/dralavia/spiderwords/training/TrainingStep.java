package com.dralavia.spiderwords.training;

import com.dralavia.spiderwords.solver.Cell;

import java.util.ArrayList;

/**
 * Stores one step of the training part of the program.
 */
class TrainingStep {
    /**
     * Type of the training step.
     */
    TrainingActionType action;
    /**
     * Target word of this step.
     */
    String word;
    /**
     * Text of tutorial cloud.
     */
    String text;
    /**
     * Path of the target word on the board.
     */
    ArrayList<Cell> targets;
}
