/*
 * Ends the bounce sequence by calling the piece's listener, read when run rather than when built;
 * with no listener it does nothing.
 */
package com.dralavia.spiderwords.game;

class PieceFinishRunnable implements Runnable {
    final DraggablePiece piece;

    PieceFinishRunnable(DraggablePiece pieceRef) {
        this.piece = pieceRef;
    }

    @Override
    public void run() {
        if (this.piece.listener != null) {
            this.piece.listener.onFinished(this.piece);
        }
    }
}
