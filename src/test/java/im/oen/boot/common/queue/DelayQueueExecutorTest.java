/*
 * Exercises the static DelayQueueExecutor: a task runs once after its delay, tasks run in due
 * order even past one that throws, bad arguments are rejected with the matching OenCode messages,
 * cancel stops a pending task, scheduling a key again replaces its pending task, and a far-off
 * task does not delay a near one. All tests share one static executor, so each test uses its own
 * keys to avoid replacing or cancelling another test's work.
 */
package im.oen.boot.common.queue;

import im.oen.boot.common.constant.OenCode;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DelayQueueExecutorTest {
    
    @Test
    public void runsTaskLaterOnce() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        DelayQueueExecutor.run("later", done::countDown, 100);
        // Checked right after scheduling: a count still at 1 shows run did not execute the task
        // synchronously.
        assertEquals(1, done.getCount());
        assertTrue(done.await(3, TimeUnit.SECONDS));
    }
    
    @Test
    public void runsTasksInTimeOrderPastAFailingOne() throws InterruptedException {
        // A concurrent list because tasks add to it from another thread while the test thread
        // reads it.
        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        // Scheduled out of order at 400, 100 and 200 ms, so the list proves tasks run by due time,
        // not insertion order: early at 200 ms, then late at 400 ms.
        DelayQueueExecutor.run("order-late", () -> {
            ran.add("late");
            done.countDown();
        }, 400);
        // Due first and throws; the later tasks still running shows one failing task does not stop
        // the queue.
        DelayQueueExecutor.run("order-fail", () -> {
            throw new IllegalStateException("task failed");
        }, 100);
        DelayQueueExecutor.run("order-early", () -> {
            ran.add("early");
            done.countDown();
        }, 200);
        assertTrue(done.await(3, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("early", "late"), ran);
    }
    
    @Test
    public void rejectsEmptyKeyNullTaskAndNonPositiveDelay() {
        // Expected messages come from the codes' own exceptions, so the test does not depend on
        // the exact message text.
        String empty = OenCode.PARAMETER_IS_EMPTY.exception().getMessage();
        String range = OenCode.PARAMETER_VALUE_RANGE_ERROR.exception().getMessage();
        assertRejected(empty, () -> DelayQueueExecutor.run("", () -> { }, 100));
        assertRejected(empty, () -> DelayQueueExecutor.run(null, () -> { }, 100));
        assertRejected(empty, () -> DelayQueueExecutor.run("k", null, 100));
        // A zero delay is rejected as out of range rather than run at once; negative delays are
        // not exercised here.
        assertRejected(range, () -> DelayQueueExecutor.run("k", () -> { }, 0));
    }
    
    /**
     * Passes only if call throws a RuntimeException with exactly this message; the AssertionError
     * from fail is an Error, not a RuntimeException, so it escapes the catch and fails the test.
     */
    private static void assertRejected(String message, Runnable call) {
        try {
            call.run();
            fail("expected " + message);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }
    
    @Test
    public void cancelledTaskDoesNotRun() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        DelayQueueExecutor.run("cancel", done::countDown, 100);
        DelayQueueExecutor.cancel("cancel");
        // A false result after a full second, ten times the 100 ms delay, shows the cancelled task
        // never ran.
        assertFalse(done.await(1, TimeUnit.SECONDS));
    }
    
    @Test
    public void onlyTheNewestTaskOfAKeyRunsOnceAtItsOwnTime() throws InterruptedException {
        AtomicInteger old = new AtomicInteger();
        AtomicInteger laterB = new AtomicInteger();
        AtomicInteger earlierB = new AtomicInteger();
        AtomicInteger afterCancel = new AtomicInteger();
        // replace-later: the 300 ms task is replaced by a 900 ms one, so nothing runs at 300 ms
        // and laterB runs near 900 ms.
        DelayQueueExecutor.run("replace-later", old::incrementAndGet, 300);
        DelayQueueExecutor.run("replace-later", laterB::incrementAndGet, 900);
        // replace-earlier: the 900 ms task is replaced by a 300 ms one, so earlierB runs near 300
        // ms and the old task never fires at 900 ms.
        DelayQueueExecutor.run("replace-earlier", old::incrementAndGet, 900);
        DelayQueueExecutor.run("replace-earlier", earlierB::incrementAndGet, 300);
        // replace-cancel: the key is cancelled and then scheduled again for 900 ms, so only
        // afterCancel runs.
        DelayQueueExecutor.run("replace-cancel", old::incrementAndGet, 300);
        DelayQueueExecutor.cancel("replace-cancel");
        DelayQueueExecutor.run("replace-cancel", afterCancel::incrementAndGet, 900);
        // At 600 ms laterB and afterCancel, both due at 900 ms, must still be zero, showing a
        // replacement keeps its own delay instead of the earlier task's 300 ms.
        Thread.sleep(600);
        assertEquals(0, laterB.get());
        assertEquals(0, afterCancel.get());
        // By 3000 ms every live task is due; old staying 0 shows none of the replaced or cancelled
        // tasks ran, and each count of 1 shows no task ran twice.
        Thread.sleep(2400);
        assertEquals(0, old.get());
        assertEquals(1, laterB.get());
        assertEquals(1, earlierB.get());
        assertEquals(1, afterCancel.get());
    }
    
    @Test
    public void farTaskDoesNotHoldBackANearOne() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A 30-day task is queued first; if the executor waited on it, the 200 ms task would miss
        // the 3 second await.
        DelayQueueExecutor.run("far", () -> { }, TimeUnit.DAYS.toMillis(30));
        DelayQueueExecutor.run("near", done::countDown, 200);
        try {
            assertTrue(done.await(3, TimeUnit.SECONDS));
        } finally {
            // Cancelled in finally so the 30-day task does not stay pending in the shared static
            // executor after the test.
            DelayQueueExecutor.cancel("far");
        }
    }
}
