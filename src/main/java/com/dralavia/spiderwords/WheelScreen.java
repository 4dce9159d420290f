/*
 * Wheel screen with six hint buttons centered on a wheel image, a Start button wired to resetWheel
 * and a Stop button wired to startSpin. resetWheel restores the wheel, repositions the buttons and
 * starts a repeating 360 rotate-by taken from AnimationPools. startSpin, guarded by the spinning
 * flag, replaces that with a single rotate-by sized to land on a multiple of 60, followed by
 * PrizeRunnable. PrizeRunnable's call to spinToPrize then animates the hint button for that
 * section.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.a.g;
import c.b.a.h.a.a.l;
import c.b.a.h.a.a.m;
import c.b.a.h.a.b.k;
import c.b.a.h.a.i;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.r;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.pool.AnimationPools;

public class WheelScreen extends ScreenAdapter
{
    /**
     * Order matters: createHintButtons loads name i into hintButtons[i], and spinToPrize picks
     * buttons by section number, so the six names map to the six 60-wide sections.
     */
    private static String[] HINT_BUTTON_NAMES = new String[]
    {
        "silhouette_hint_btn",
        "silhouette_all_hint_btn",
        "first_letter_hint_btn",
        "all_letters_hint_btn",
        "reset_hint_btn",
        "undo_hint_btn",
    };

    private PictureManager gameData;
    k wheelImage;

    /**
     * Set by startSpin so that repeated Stop presses are ignored until resetWheel clears it.
     */
    private boolean spinning = false;
    private c.b.a.h.a.b.E stopButton;
    private l rotateAction;
    private m spinAction;

    private k[] hintButtons;

    private i stage;
    
    public WheelScreen()
    {
        stage = new i();
        gameData = PictureManager.getInstance();

        buildUi();
    }

    final void spinToPrize(int prizeIndex)
    {
        // startSpin rounds up to section 6 for values above 330, and only six buttons exist, so 6
        // wraps to slot 0, the same position as 360.
        if(prizeIndex == 6)
        {
            prizeIndex = 0;
        }

        c.b.a.h.a.a.b_2 expand = AnimationPools.obtainAlpha();
        expand.b(1.5f);
        expand.d(1.0f);

        float x = 0;
        float y = ScreenMetrics.screenHeight - hintButtons[prizeIndex].q();
        g translation = AnimationPools.obtainMoveTo();
        translation.b(1.5f);
        translation.a(r.A);
        translation.a(x, y);

        c.b.a.h.a.a.q parabolic = AnimationPools.obtainScale();
        parabolic.d(1.0f);
        parabolic.a(r.M);
        parabolic.b(3.0f);

        hintButtons[prizeIndex].a(c.b.a.h.a.a.a_2.b(expand, translation));
        hintButtons[prizeIndex].a(parabolic);

        expand = AnimationPools.obtainAlpha();
        expand.b(1.5f);
        expand.d(0.0f);
        wheelImage.a(expand);
    }

    private void createHintButtons()
    {
        for(int index = 0; index < hintButtons.length; index++)
        {
            // Only empty slots get a new actor, so later resetWheel calls reuse the same buttons
            // and simply reposition them.
            if(hintButtons[index] == null)
            {
                c.b.a.h.a.c.i drawable = gameData.getFrame(HINT_BUTTON_NAMES[index]);
                hintButtons[index] = new k(drawable);
            }

            c.b.a.h.a.b_2 actor = hintButtons[index];

            //Position the actors on top of the wheel
            float hintBtnX = wheelImage.D() + wheelImage.C() / 2f - actor.C() / 2f;
            // Example: with wheelImage.D() 100, wheelImage.C() 400 and actor.C() 80, hintBtnX is
            // 100 + 200 - 40 = 260, which centers the button on the wheel; hintBtnY does the same
            // with E() and q().
            float hintBtnY = wheelImage.E() + wheelImage.q() / 2f - actor.q() / 2f;
            actor.d(hintBtnX, hintBtnY);
            actor.c(actor.C() / 2, actor.q() / 2);

            actor.o().L = 0.0f;
            actor.e(0.2f);

            stage.a(actor);
        }
    }

    final void startSpin()
    {
        if(spinning)
        {
            return;
        }

        spinning = true;

        //Stop the current rotation
        float originalRotation = wheelImage.w();
        // Whole multiples of 360 are removed, for example 850 - 2 * 360 = 130; the int cast
        // truncates toward zero, so a negative value keeps its sign.
        originalRotation -= (int) (originalRotation / 360) * 360; 
        wheelImage.d(originalRotation);

        // Sections are 60 wide, so 130 falls in section 2, which starts at 120.
        int currentSection = (int) (originalRotation / 60);
        float currentStart = currentSection * 60;

        //Calculate rotation needed
        float rotateBy = -((originalRotation - currentStart) + 360);
        // Within 30 of the section start: rotateBy = -((130 - 120) + 360) = -370, and 130 - 370 =
        // -240, which is 120 minus a full 360.
        int prizeNumber = currentSection;
        // Past the midpoint the next section wins: 160 gives prizeNumber 3, start 180 and rotateBy
        // = -(160 - 180) + 360 = 380, ending at 540, which is 180 plus 360.
        if(originalRotation > currentStart + 30)
        {
            System.out.println("Condition");
            prizeNumber = currentSection + 1;
            currentStart = prizeNumber * 60;
            rotateBy = -(originalRotation - currentStart) + 360;
        }

        System.out.println("StartRotation = " + wheelImage.w());
        System.out.println("StartRotation = " + originalRotation);
        System.out.println("RotateBy = " + rotateBy);
        System.out.println("PrizeNumber = " + prizeNumber);

        // wheelImage.b receives the repeat built by resetWheel because rotateAction is reassigned
        // only below; reversing the order would pass the new one instead.
        wheelImage.b(rotateAction);

        this.spinAction = AnimationPools.obtainRotateBy();
        spinAction.e(rotateBy);
        spinAction.b(2.0f);
        spinAction.a(r.P);

        rotateAction = AnimationPools.obtainRepeat();
        rotateAction.a(1);
        rotateAction.a(spinAction);

        // PrizeRunnable is the second argument after rotateAction, and it carries the prizeNumber
        // computed above.
        wheelImage.a(c.b.a.h.a.a.a_2.b(rotateAction,
                c.b.a.h.a.a.a_2.a(new PrizeRunnable(this, prizeNumber))));
    }

    final void resetWheel()
    {
        // A rotation or prize sequence still running stops here, so only the new rotation turns.
        wheelImage.l();
        wheelImage.d(0.0f);
        wheelImage.o().L = 1.0f;

        //Create and reposition the hint buttons
        createHintButtons();

        // Clearing spinning here is what lets startSpin run again.
        spinning = false;

        spinAction = AnimationPools.obtainRotateBy();
        spinAction.e(360.0f);
        spinAction.b(0.7f);

        rotateAction = AnimationPools.obtainRepeat();
        rotateAction.a(-1);
        rotateAction.a(spinAction);

        wheelImage.a(rotateAction);
    }

    @Override
    public void show()
    {
        super.show();
        
        c.b.a.k multiplexer = new c.b.a.k();
        multiplexer.a(this);
        multiplexer.a(stage);
        
        c.b.a.g_2.d.a(multiplexer);
    }

    
    private void buildUi()
    {
        wheelImage = new k(new c.b.a.d.p(c.b.a.g_2.e.a("wheel.png")));
        wheelImage.d(stage.w() / 2f - wheelImage.C() / 2f, stage.s() / 2f - wheelImage.q() / 2f);

        //Set the rotation center
        wheelImage.c(wheelImage.C() / 2, wheelImage.q() / 2);

        c.b.a.h.a.b.E.a_2 buttonStyle = new c.b.a.h.a.b.E.a_2();
        buttonStyle.m = new com.badlogic.gdx.graphics.g2d.b_2();

        stopButton = new c.b.a.h.a.b.E("Stop", buttonStyle);
        stopButton.d(100, 100);
        stopButton.b(new StopClickListener(this));

        c.b.a.h.a.b.E startButton = new c.b.a.h.a.b.E("Start", buttonStyle);
        startButton.d(200, 100);
        startButton.b(new StartClickListener(this));

        // The array must exist, and wheelImage must already be built, before createHintButtons
        // reads both.
        hintButtons = new k[6];

        createHintButtons();

        for (k actor : hintButtons)
        {
            stage.a(actor);
        }

        stage.a(wheelImage);
        stage.a(stopButton);
        stage.a(startButton);
    }
    
    @Override
    public boolean c(int keycode)
    {
        return super.c(keycode);
    }
    
    @Override
    public void a(float delta)
    {
        // clear the color buffer
        c.b.a.g_2.h.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Because glClearColor runs after glClear, the color set here takes effect from the next
        // frame's clear onward.
        c.b.a.g_2.h.glClearColor(0.3f, 0.7f, 0.4f, 1);

        stage.k();
        stage.n();
    }

}
