// Stand-in for net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

/**
 * Forge's setPhase rejects null or a phase not later than the current one; this stub accepts any
 * value.
 */
public class Event {
    private EventPriority phase;

    public void setPhase(EventPriority phase) { this.phase = phase; }
}
