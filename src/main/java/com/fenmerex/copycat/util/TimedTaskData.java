/*
 * Pairs an entity task with a wall-clock deadline of now plus seconds × 1000 ms, so 1.5 seconds
 * gives now + 1500; execute does not check that deadline.
 */
package com.fenmerex.copycat.util;

import java.util.function.Consumer;

import net.minecraft.entity.Entity;

public class TimedTaskData
{
    private final long execTime;
    private final Consumer<Entity> task;

    public TimedTaskData(float seconds, Consumer<Entity> task)
    {
        this.execTime = System.currentTimeMillis() + (long) (seconds * 1000F);
        this.task = task;
    }

    public final long getExecutionTime()
    {
        return execTime;
    }

    public void execute(Entity e)
    {
        this.task.accept(e);
    }
}
