/*
 * Actor type of DraggablePiece whose a(dt) runs the parent's step and then calls
 * syncImagePosition, so the image follows what that step changed.
 */
package com.dralavia.spiderwords.game;

import c.b.a.h.a.b.D;

class PieceSyncAction extends D {
    final DraggablePiece piece;

    PieceSyncAction(DraggablePiece pieceRef) {
        this.piece = pieceRef;
    }

    @Override
    public void a(float dt) {
        super.a(dt);
        this.piece.syncImagePosition();
    }
}
