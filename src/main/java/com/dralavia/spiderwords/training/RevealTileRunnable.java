/*
 * Runnable for one step of the training hand animation. It highlights tile (i, j). While
 * hintActive, it draws arrows for k − 1, then continues with step k + 1 or, at the end of the
 * path, passes onComplete to the hand image.
 */
package com.dralavia.spiderwords.training;

// task that updates tile (i, j) and continues the hand animation along the current path
class RevealTileRunnable implements Runnable {

    RevealTileRunnable(TrainingScreen screen, int i, int j, int k, c.b.a.h.a.a_2 onComplete) {
        this.screen = screen;
        this.i = i;
        this.j = j;
        this.k = k;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        screen.tiles[i][j].highlight();
        screen.handImage.l();

        if (screen.hintActive) {
            screen.drawArrows(k - 1);
            // For a path of 4 cells, k = 3 ends the chain and k = 2 continues with step 3.
            if (k + 1 >= screen.solutionPaths.get(screen.currentPathIndex).size()) {
                screen.handImage.a(onComplete);
            } else {
                screen.animateHand(k + 1);
            }
        }
    }

    final TrainingScreen screen;
    final int i;
    final int j;
    final int k;
    final c.b.a.h.a.a_2 onComplete;
}
