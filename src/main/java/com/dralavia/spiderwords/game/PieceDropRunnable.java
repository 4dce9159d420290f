package com.dralavia.spiderwords.game;

class PieceDropRunnable implements Runnable {
    final DraggablePiece piece;
    final float originalTargetY;
    final float newTargetY;

    PieceDropRunnable(DraggablePiece pieceRef, float originalTargetY, float newTargetY) {
        this.piece = pieceRef;
        this.originalTargetY = originalTargetY;
        this.newTargetY = newTargetY;
    }

    @Override
    public void run() {
        this.piece.dropAt(this.originalTargetY, this.newTargetY);
    }
}
