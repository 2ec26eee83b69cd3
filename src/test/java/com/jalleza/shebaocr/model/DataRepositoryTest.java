/*
 * Checks the DataRepository returned by App's component, against the server from TestSupport, in
 * two parts: network calls and a Realm-backed local store used with a model defined in this class.
 * call subscribes through the RxSchedulers transformers and an HttpObserver, then blocks in
 * TestSupport.await until onNext or onError fills an Outcome, so each test reads the data, or the
 * server's error code and message, in a straight line. register sends an SMS code, reads it back
 * from ApiServer and registers with it. The upload test counts on the session that this
 * registration sets up.
 */
package com.jalleza.shebaocr.model;

import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.ImageBean;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.util.RxSchedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The repository that App's component hands out, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private DataRepository repository;

    /** What one request ended with: its data, or the code and message of its error. */
    private static class Outcome<T> {
        /**
         * done is written in the observer's callbacks and polled by await. volatile keeps the
         * write visible if the two run on different threads.
         */
        volatile boolean done;
        T data;
        /**
         * code stays 0 unless onError runs, so 0 is read as success.
         */
        int code;
        Object msg;
    }

    @Before
    public void setUp() {
        TestSupport.server();
        // The repository is taken only after the server is up, from the same component the app
        // uses.
        repository = App.getInstance().getComponent().getDataManager();
    }

    /** Subscribes as BasePresenter does and waits for the end. */
    private <T> Outcome<T> call(Observable<InsuranceHttpResponse<T>> observable, String opact) {
        final Outcome<T> outcome = new Outcome<>();
        // Both transformers are applied in this order, so the result is delivered through the same
        // schedulers as the app's own subscriptions.
        observable.compose(RxSchedulers.<T>ioTransformer())
                .compose(RxSchedulers.<T>mainTransformer())
                .subscribeWith(new HttpObserver<T>(null, opact) {
                    @Override
                    public void onNext(T t) {
                        // Each override calls super first, so HttpObserver's own handling still
                        // runs before the outcome is recorded.
                        super.onNext(t);
                        outcome.data = t;
                        outcome.done = true;
                    }

                    @Override
                    public void onError(int code, Object msg) {
                        super.onError(code, msg);
                        outcome.code = code;
                        outcome.msg = msg;
                        outcome.done = true;
                    }
                });
        // This blocks until one of the two callbacks has set done.
        TestSupport.await(() -> outcome.done);
        return outcome;
    }

    @Test
    public void cityListComesBack() {
        Outcome<CityBean> outcome = call(repository.fetchCity("HomePage/getCity"), "HomePage/getCity");
        // A code of 0 here means onError never ran.
        assertEquals(0, outcome.code);
        assertFalse(outcome.data.getCityList().isEmpty());
    }

    @Test
    public void registeredPhoneReachesOnErrorWithTheServersCodeAndMessage() {
        String tel = "13800000001";
        // Registering first makes isRegist answer with the already-registered error.
        register(tel);
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        Outcome<Object> outcome = call(repository.requestOperationWithParams("user/isRegist", params), "user/isRegist");
        // The error goes to onError rather than onNext, so no data is set.
        assertNull(outcome.data);
        assertEquals(1002, outcome.code);
        assertEquals("该手机号已注册", outcome.msg);
    }

    @Test
    public void uploadNeedsTheSessionCookie() throws Exception {
        // A small temp file with the .png suffix serves as the image.
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Before any registration there is no session cookie, and the server refuses the upload
        // with 1098.
        assertEquals(1098, call(repository.uploadImage("other/upImg", image), "other/upImg").code);

        register("13800000002");
        Outcome<ImageBean> outcome = call(repository.uploadImage("other/upImg", image), "other/upImg");
        assertEquals(0, outcome.code);
        // The returned full path lies under the server's own upload/ path.
        assertTrue(outcome.data.getFullSrc().startsWith(TestSupport.server().url() + "upload/"));
    }

    /** A model of the test's own: the store takes its caller's class. */
    public static class Note extends RealmObject {
        /**
         * With id as the primary key, inserting an existing id replaces the stored note.
         */
        @PrimaryKey
        String id;
        String tag;
        int rank;

        /**
         * Realm needs a public no-argument constructor to build the objects it reads back.
         */
        public Note() {
        }

        Note(String id, String tag, int rank) {
            this.id = id;
            this.tag = tag;
            this.rank = rank;
        }
    }

    /**
     * This joins the ids in list order. For example, ascending rank over b=1, a=2, c=3 gives
     * "bac".
     */
    private static String ids(List<? extends RealmObject> notes) {
        StringBuilder ids = new StringBuilder();
        for (RealmObject note : notes) {
            ids.append(((Note) note).id);
        }
        return ids.toString();
    }

    @Test
    public void localStoreKeepsSortsFiltersUpdatesAndDeletes() {
        // Clearing first makes the orders and counts depend only on this test's inserts.
        repository.deleteAll(Note.class);
        repository.insert(new Note("a", "x", 2));
        repository.insert(new Note("b", "y", 1));
        repository.insert(new Note("c", "x", 3));
        assertEquals("bac", ids(repository.findAllSorted(Note.class, "rank", Sort.ASCENDING)));
        assertEquals("cab", ids(repository.findAllSorted(Note.class, "rank", Sort.DESCENDING)));
        assertEquals("b", ids(repository.findAllFilteredSorted(Note.class, "tag", "y", Sort.ASCENDING)));
        // Tag x matches both a and c.
        assertEquals(2, repository.findAllFilteredSorted(Note.class, "tag", "x", Sort.ASCENDING).size());

        // the same primary key updates the stored one
        repository.insert(new Note("a", "y", 5));
        // Note a now has rank 5, so it sorts last.
        assertEquals("bca", ids(repository.findAllSorted(Note.class, "rank", Sort.ASCENDING)));
        assertEquals(5, ((Note) repository.findFirst(Note.class, "id", "a")).rank);
        assertNull(repository.findFirst(Note.class, "id", "z"));

        // Both b and a now carry tag y, so only c remains.
        repository.deleteByField(Note.class, "tag", "y");
        assertEquals("c", ids(repository.findAllSorted(Note.class, "rank", Sort.ASCENDING)));
        repository.deleteAll(Note.class);
        assertTrue(repository.findAllSorted(Note.class, "rank", Sort.ASCENDING).isEmpty());
    }

    /** Sends the SMS code and registers with it; the server answers with the session cookie. */
    private void register(String tel) {
        Map<String, Object> sms = new HashMap<>();
        sms.put("tel", tel);
        sms.put("send_key", "USER_REGISTER_CODE");
        sms.put("type", 1);
        // The SMS has to be sent before ApiServer holds a code for this phone.
        assertEquals(0, call(repository.requestOperationWithParams("user/sendSms", sms), "user/sendSms").code);
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        // This reads back the code the server generated for this phone, as a user would read it
        // from the text message.
        params.put("sms_code", ApiServer.lastSmsCode(tel));
        Outcome<Object> outcome = call(repository.requestOperationWithParams("user/register", params), "user/register");
        assertEquals(0, outcome.code);
        assertNotNull(outcome.data);
    }
}
