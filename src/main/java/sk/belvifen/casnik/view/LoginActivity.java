/*
 * Guards the app behind a PIN. onCreate reads the launch mode and goes straight to completing
 * login when no users exist or someone is already logged in; otherwise it shows the PIN field and
 * the login button. A tap, or the keyboard Go action that clicks the button, checks the typed text
 * against every stored user. On a match it records that user as current; otherwise it shakes and
 * selects the field. Completing login finishes this screen, and in clear-task mode it opens
 * MainActivity first so the new task is not left empty.
 */
package sk.belvifen.casnik.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.User;

import app.ui.dialogs.ImeActionHandler;
import app.ui.dialogs.KeyboardHelper;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.tables.MainActivity;

import data.UserRepository;

public class LoginActivity extends AppCompatActivity {

    /**
     * Read from the launching intent in onCreate; it is MODE_CLEAR_TASK when the extra is absent.
     */
    private int mode;
    private static final String INTENT_KEY_MODE = "INTENT_KEY_MODE";
    private static final int MODE_NORMAL = 1;
    private static final int MODE_CLEAR_TASK = 2;

    /**
     * The stored name is Base64-decoded and the text before its first space is compared with the
     * typed PIN; for example, decoded "1234 x" matches the input "1234".
     */
    private boolean matchesPin(String login, String pin) {
        String decoded = new String(Base64.decode(login, Base64.NO_WRAP));
        String dPin = decoded.substring(0, decoded.indexOf(" "));

        return dPin.equals(pin);
    }

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.input_password)
    EditText txt_pin;

    /**
     * Routes the keyboard action through the button, so both paths run the same onLoginClick.
     */
    private void triggerLogin() {
        this.btn_login.performClick();
    }

    /**
     * Users are checked in repository order and the first match wins; with no match the field
     * shakes and its text is selected so the next digits replace it.
     */
    private void onLoginClick(View view) {
        txt_pin.getText();

        List<User> users = UserRepository.getUsers(this);
        for (User user : users) {
            if (matchesPin(user.getName(), txt_pin.getText().toString())) {
                completeLogin(user);
                return;
            }
        }

        Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
        txt_pin.startAnimation(shake);

        txt_pin.selectAll();
    }

    /**
     * user is null when onCreate skips the login, which leaves the current user id as it was.
     */
    private void completeLogin(User user) {
        if (user != null)
            MKCasnikApplication.setCurrentUserId(user.getId());

        // In normal mode, finishing returns to the caller; in clear-task mode the stack was
        // emptied at launch, so MainActivity is opened first.
        if (mode == MODE_CLEAR_TASK)
            openMainActivity();

        finish();
    }

    private static void startWithMode(Context context, int mode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_KEY_MODE, mode);

        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so back
        // cannot return past this screen.
        if (mode == MODE_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }

    public static void startClearingTask(Context context) {
        // start with clearing whole stack, no return
        startWithMode(context, MODE_CLEAR_TASK);
    }

    public static void startNormally(Context context) {
        startWithMode(context, MODE_NORMAL);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch without the extra behaves like startClearingTask.
        mode = getIntent().getIntExtra(INTENT_KEY_MODE, MODE_CLEAR_TASK);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // no users set up yet or a user is already logged in: skip the login
        if (UserRepository.getUserCount(this) == 0 || MKCasnikApplication.hasCurrentUser()) {
            // Returns before setContentView, so no views are bound and the login screen never
            // appears.
            completeLogin(null);
            return;
        }

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        txt_pin.requestFocus();

        new KeyboardHelper().configureWindowInput(getWindow());

        // trigger login from the keyboard action
        new ImeActionHandler(new KeyboardHelper(),
                EditorInfo.IME_ACTION_GO).attach(this, txt_pin, this::triggerLogin);

        // The view argument is passed on but onLoginClick reads the PIN from txt_pin.
        btn_login.setOnClickListener(view -> onLoginClick(view));

    }


}
