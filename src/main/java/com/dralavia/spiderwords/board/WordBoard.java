/*
 * Lays out answer slots in a panel of up to three lines, each 18 columns wide, fills them as words
 * are entered, and keeps an undo stack. The constructor sizes the cells, then buildSlots places
 * one slot per word length in order, wrapping when a word won't fit. It then centers each line and
 * the whole block, and matchWordSlots gives each slot an answer of the same length. fillWord and
 * undo work as a pair: each fillWord call pushes exactly one entry, either the filled slot or an
 * empty placeholder, and each undo pops one.
 */
package com.dralavia.spiderwords.board;

import c.b.a.g_2;

import com.badlogic.gdx.utils.Array;
import com.dralavia.spiderwords.LetterTile;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.solver.PuzzleGame;

import java.util.Iterator;
import java.util.Stack;

public class WordBoard {
    private Stack<Slot> undoStack;
    private PictureManager resources;
    /**
     * Static, so it is shared by all instances and rewritten by each constructor.
     */
    public static float cellGap;

    public int getLineCount() {
        return lineCount;
    }

    public class Slot {
        private int length;
        String answer;
        String typedText;
        public Array<LetterTile> cells;
        /**
         * Position of this slot's length in the wordLengths array given to buildSlots.
         */
        public int index;
        /**
         * Set once a word is shown in the slot; undo clears it.
         */
        boolean filled;

        Slot() {
        }

        /**
         * Used for the placeholder fillWord pushes when a word finds no slot; its empty typedText
         * lets undo tell it apart.
         */
        Slot(String typedText) {
            this.typedText = typedText;
        }

        /**
         * word must be no longer than cells, or get fails past the last tile.
         */
        void showLetters(String word) {
            char letter;
            for (int i = 0; i < word.length(); ++i) {
                letter = word.charAt(i);
                cells.get(i).setBackground(resources.getLetterFrame(letter));
                cells.get(i).applyBackground();
            }
        }

        public void showFirstLetter() {
            // Does nothing once the slot is filled, so a shown word is not overwritten.
            if (!filled) {
                cells.get(0).setBackground(resources.getLetterFrame(answer.charAt(0)));
                cells.get(0).applyBackground();
            }
        }

        public void setLength(int length) {
            this.length = length;
        }
    }


    private int lineCount;

    private float cellSize;

    private Array<Slot> slots;

    private PuzzleGame wordSource;

    private boolean firstLetterOnly = false;

    public WordBoard(PuzzleGame wordSource) {
        this.wordSource = wordSource;
        resources = PictureManager.getInstance();
        slots = new Array<Slot>();
        undoStack = new Stack<Slot>();

        // Three rows of cells fit in tinyHeight with gaps: 300 gives a gap of 15 and cellSize (300
        // - 45) / 3 = 85.
        cellGap = ScreenMetrics.tinyHeight * 0.05f;
        cellSize = (ScreenMetrics.tinyHeight - cellGap * 3) / 3;

        // if width is too small
        if (cellSize * 18 > ScreenMetrics.innerWidth) {

            cellSize = (int) ScreenMetrics.innerWidth / 19;

            g_2.a.b("LOG_LOG", "new cell size");
        }

        System.out.println("Size = " + cellSize);

        // Must come after cellSize is final, because createTile and the centering steps read it.
        buildSlots(wordSource.getBoard().getWordLengths());
    }

    private void centerCells() {
        // Half the height left unused by the filled lines: 300 - 2 * 85 gives 65 for two lines,
        // taken off each tile's E value.
        float diff = (ScreenMetrics.tinyHeight - lineCount * cellSize) / 2;

        Iterator<Slot> i = this.slots.iterator();
        while (i.hasNext()) {
            Slot slot = i.next();
            Iterator<LetterTile> j = slot.cells.iterator();
            while (j.hasNext()) {
                LetterTile cell = j.next();
                cell.i(cell.E() - diff);
            }
        }
    }

    private void matchWordSlots() {
        // Each word claims the first slot of its length that has no answer yet. Words of a
        // repeated length fill slots in list order. A word with no free slot of its length is
        // dropped, and any slot left unmatched keeps a null answer.
        for (String word : wordSource.getWords()) {
            for (int i = 0; i < slots.size; i++) {
                Slot slot = slots.get(i);
                if (slot.answer == null && slot.length == word.length()) {
                    slot.answer = word;
                    break;
                }
            }
        }
    }

    public Array<Slot> getSlots() {
        return slots;
    }

    public int getMaxWordLength() {
        int max = 0;
        // Returns 0 when there are no slots.
        for (Slot slot : slots) max = Math.max(max, slot.length);
        return max;
    }

    public void resetCells() {
        Iterator<Slot> i = slots.iterator();

        while (i.hasNext()) {
            Slot s = i.next();
            Iterator<LetterTile> j = s.cells.iterator();

            while (j.hasNext()) {
                LetterTile t = j.next();
                // Passes 0 to f where animateCells later passes cellSize.
                t.o().L = 0.0f;
                t.f(0, 0);
            }
        }
    }

    public boolean isFirstLetterOnly() {
        return firstLetterOnly;
    }

    public void undo() {
        // An empty stack makes undo a no-op.
        if (undoStack.empty()) {
            return;
        }

        // Only the top entry is checked: a real slot is cleared, while a placeholder from an
        // unplaced word is simply popped.
        if (!undoStack.peek().typedText.equals("")) {
            Slot s = undoStack.pop();
            s.filled = false;
            // In first-letter mode index 0 keeps its letter, and only the later cells go back to
            // the empty frame.
            for (int i = firstLetterOnly ? 1 : 0; i < s.cells.size; i++) {
                s.cells.get(i).setBackground(resources.getFrame("bottom_empty_tile"));
                s.cells.get(i).applyBackground();
            }
        } else {
            undoStack.pop();
        }
    }

    public void animateCells() {
        for (Slot slot : slots) {
            for (LetterTile cell : slot.cells) {
                cell.a(c.b.a.h.a.a.a_2.a(1.0f, 0.5f));
                cell.f(cellSize, cellSize);
            }
        }
    }


    private void buildSlots(int[] wordLengths) {
        int index = 0;
        int line = 0;
        int col = 0;
        while (line < 3) {
            // Stops once every length is placed; any lengths left after three lines get no slot.
            if (index == wordLengths.length) {
                break;
            }
            for (int i = index; i < wordLengths.length; i++) {
                if (wordLengths[i] >= (18 - col + 1)) {
                    col = 0;
                    break;
                }
                Array<LetterTile> cells = new Array<LetterTile>();
                for (int j = 0; j < wordLengths[i]; j++) {
                    LetterTile tile = createTile(line, col + j);
                    tile.setInsectType(CellType.LETTER);
                    cells.add(tile);
                }
                Slot tileSlot = new Slot();
                tileSlot.cells = cells;
                tileSlot.filled = false;
                tileSlot.typedText = "";
                tileSlot.index = i;
                tileSlot.setLength(wordLengths[i]);
                slots.add(tileSlot);
                // One blank column separates words on the same line.
                col = col + wordLengths[i] + 1;
                index++;
            }
            line++;
        }
        // Number of lines the loop passed through, at most 3; the early break keeps it at the
        // lines actually used.
        this.lineCount = line;

        for (int k = 0; k < 3; ++k) {
            int letterCount = 0;
            int slotCount = 0;
            for (Slot slot : slots) {
                if (slot.cells.get(0).getRow() == k) {
                    letterCount += slot.length;
                    ++slotCount;
                }
            }

            float emptySpace = 18 - letterCount - slotCount + 1;
            float shift = emptySpace / 2;

            Iterator<Slot> j = slots.iterator();
            while (j.hasNext()) {
                Slot s = j.next();
                Iterator<LetterTile> l = s.cells.iterator();
                while (l.hasNext()) {
                    LetterTile t = l.next();
                    // Every tile is tagged LETTER when it is built, so all tiles on the line are
                    // shifted.
                    if (t.getRow() == k && t.getInsectType() == CellType.LETTER) {
                        t.h(t.D() + cellSize * shift);
                    }
                }
            }
        }
        // Vertical centering follows the horizontal shifts; answer matching uses only lengths, not
        // positions.
        centerCells();
        matchWordSlots();
    }

    private LetterTile createTile(int line, int col) {
        //center the board horizontally
        float startX = (ScreenMetrics.innerWidth - ((19) * cellSize)) / 2;

        float startY = ScreenMetrics.tinyHeight - (line * cellSize + (line - 1) * cellGap + cellSize);

        LetterTile tile = new LetterTile(resources.getFrame("bottom_empty_tile"),
                line, col, cellSize);

        tile.d(col * cellSize + startX, startY);

        return tile;
    }

    public void fillWord(String word) {
        for (Slot slot : slots) {
            // An exact answer match in an unfilled slot wins before any length-only placement.
            if (!slot.filled && word.equals(slot.answer)) {
                slot.showLetters(word);
                slot.typedText = word;
                slot.filled = true;
                undoStack.push(slot);
                return;
            }
        }
        boolean correctPlace = false;
        for (Slot slot : slots) {
            if (slot.filled || word.length() != slot.length) continue;
            // In first-letter mode a word goes only into an unfilled slot of its length whose
            // answer starts with the same letter; with answers CAT and COW, DOG gets a
            // placeholder.
            if (firstLetterOnly && word.charAt(0) == slot.answer.charAt(0)) {
                slot.showLetters(word);
                slot.typedText = word;
                slot.filled = true;
                undoStack.push(slot);
                correctPlace = true;
                break;
            }
            // Outside that mode, the first unfilled slot of the right length takes the word even
            // if it is not that slot's answer.
            if (firstLetterOnly) continue;
            slot.showLetters(word);
            slot.typedText = word;
            slot.filled = true;
            undoStack.push(slot);
            correctPlace = true;
            break;
        }
        // The placeholder keeps one undo entry for every fillWord call.
        if (!correctPlace) {
            undoStack.push(new Slot(""));
        }
    }

    public void setFirstLetterOnly(boolean firstLetterOnly) {
        this.firstLetterOnly = firstLetterOnly;
    }
}
