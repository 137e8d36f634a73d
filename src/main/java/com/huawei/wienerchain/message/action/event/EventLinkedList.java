package com.huawei.wienerchain.message.action.event;

/**
 * Pending events in arrival order, oldest at the head, so the head is the next to time out. Only
 * the Registry worker thread uses it, so it has no locking.
 */
public class EventLinkedList {
    private EventNode head;

    private EventNode tail;

    /**
     * Append an event at the tail, stamped with the current time.
     *
     * @param key    tx id
     * @param result callback for the event
     * @return the new node
     */
    public EventNode add(String key, TxEventService.EventResult result) {
        // The scheduler measures expiry from this stamp, so a node's age counts from when it was
        // added.
        EventNode node = new EventNode(key, System.currentTimeMillis(), result);
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }

    /**
     * Get the oldest node without removing it.
     *
     * @return the head, or null when the list is empty
     */
    public EventNode peek() {
        return head;
    }

    /**
     * Returns false for null, and also false once the node has been removed.
     */
    public boolean isHead(EventNode node) {
        return node != null && node == head;
    }

    /**
     * Unlink the node; a null node or one no longer listed is ignored.
     *
     * @param node the node
     */
    public void remove(EventNode node) {
        // A removed node has both links cleared and is no longer head, so a second remove of the
        // same node returns here.
        if (node == null || (node.prev == null && node != head)) {
            return;
        }
        if (node.prev == null) {
            head = node.next;
        } else {
            node.prev.next = node.next;
        }
        if (node.next == null) {
            tail = node.prev;
        } else {
            node.next.prev = node.prev;
        }
        // Clearing the links is what lets the check above recognise a node that was already
        // removed.
        node.prev = null;
        node.next = null;
    }

    /**
     * A pending event: its tx id, when it was added (ms) and its callback.
     */
    static class EventNode {
        final String txId;

        final long startTime;

        final TxEventService.EventResult result;

        private EventNode prev;

        private EventNode next;

        EventNode(String txId, long startTime, TxEventService.EventResult result) {
            this.txId = txId;
            this.startTime = startTime;
            this.result = result;
        }
    }
}
