/*
 * Checks that LoginPresenter reports both splash steps, the saved-password login and the config
 * load, through the Splash view, whether login or start is called first. setUp starts the server,
 * takes the app's DataRepository and attaches a new presenter to this instance's view; tearDown
 * detaches it. The login sends the hashed password the repository has saved. So each test first
 * puts an account there, either through a real registration or through saveAccount with a value
 * that is not a hash.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.contract.home.SplashContract;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.presenter.home.LoginPresenter;
import com.jalleza.shebaocr.util.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The splash leaves once both the saved-password login and the config load have reported back,
 * in either order and whether the login succeeds or not.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
    /**
     * The app's data manager; the account saved in it is what login sends.
     */
    private DataRepository repository;
    private LoginPresenter presenter;
    /**
     * JUnit makes a new test instance per method, so both flags start false and each wait sees
     * only this test's callbacks.
     */
    private final Splash view = new Splash();

    /** Records the two steps the presenter reports; SplashActivity leaves once both have (StartTest). */
    static class Splash extends FakeView implements SplashContract.SplashView {
        boolean passwordChecked;
        boolean dataLoaded;

        @Override
        public void onPasswordChecked() {
            passwordChecked = true;
        }

        @Override
        public void onConfigLoaded() {
            dataLoaded = true;
        }

        @Override
        public void navigateToMain() {
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
        repository = App.getInstance().getComponent().getDataManager();
        presenter = new LoginPresenter(repository);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.detachView();
    }

    @Test
    public void leavesAfterTheLoginThenTheConfig() {
        AccountPresentersTest.register("13900000101");
        // register saved the account in the repository, so getHashPwd gives a value the server
        // accepts; no toast and LoginUtil logged in confirm that the login succeeded.
        presenter.login(repository.getHashPwd());
        TestSupport.await(() -> view.passwordChecked);
        assertNull(view.toast);
        assertTrue(LoginUtil.isLoggedIn());
        // The login alone must not report the config step.
        assertFalse(view.dataLoaded);

        presenter.start();
        TestSupport.await(() -> view.dataLoaded);
    }

    @Test
    public void leavesAfterTheConfigThenAFailedLogin() {
        // Config first this time; the login has not been reported yet.
        presenter.start();
        TestSupport.await(() -> view.dataLoaded);
        assertFalse(view.passwordChecked);

        // A saved password the server rejects; passwordChecked is still reported, along with a
        // toast carrying the failure.
        repository.saveAccount("13900000102", "not-a-hash");
        presenter.login(repository.getHashPwd());
        TestSupport.await(() -> view.passwordChecked);
        assertNotNull(view.toast);
    }
}
