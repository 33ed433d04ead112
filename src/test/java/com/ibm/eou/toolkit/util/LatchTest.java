/*
 * Checks Latch, a gate that blocks callers of waitForSet until set() and closes again on reset(),
 * also after a serialization round trip. Waiters run on daemon threads, so a thread left blocked
 * cannot keep the JVM alive after the tests.
 */
package com.ibm.eou.toolkit.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class LatchTest {

    private static Thread waiter(Latch latch) {
        Thread thread = new Thread(latch::waitForSet);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * Waits 200 ms for the thread to finish and requires that it did not, taking that as still
     * blocked.
     */
    private static void assertStillWaiting(Thread thread) throws InterruptedException {
        thread.join(200);
        assertTrue(thread.isAlive());
    }

    @Test
    public void waitersGoOnlyWhenSet() throws Exception {
        Latch latch = new Latch();
        Thread first = waiter(latch);
        Thread second = waiter(latch);
        assertStillWaiting(first);
        // An interrupt does not release the waiter; it keeps waiting until set.
        first.interrupt();
        assertStillWaiting(first);
        // One set releases both blocked waiters.
        latch.set();
        first.join(2000);
        second.join(2000);
        assertFalse(first.isAlive() || second.isAlive());

        latch.reset();
        Thread third = waiter(latch);
        assertStillWaiting(third);
        latch.set();
        third.join(2000);
        assertFalse(third.isAlive());
    }

    @Test
    public void worksAfterSerialization() throws Exception {
        Latch latch = new Latch();
        latch.set();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(latch);
        // The set state survives serialization, so this wait returns at once, and the copy can
        // still block a waiter and release it afterwards.
        Latch copy = (Latch) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        copy.waitForSet();
        copy.reset();
        Thread thread = waiter(copy);
        assertStillWaiting(thread);
        copy.set();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
