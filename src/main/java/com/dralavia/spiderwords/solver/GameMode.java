/*
 * Names four play modes; toString yields only the label, so each training mode prints the same
 * text as its non-training counterpart.
 */
package com.dralavia.spiderwords.solver;

public enum GameMode
{
    NORMAL_MODE("normal"),
    HARD_MODE("hard"),
    NORMAL_TRAINING_MODE("normal"),
    HARD_TRAINING_MODE("hard");

    private String value;

    GameMode(String value)
    {
        this.value = value;
    }

    private String label()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return label();
    }
}
