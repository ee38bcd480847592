/*
 * Holds a planning array and an execution array, which toString prints each under its own label,
 * ending with a blank line.
 */
package unnamed;

import java.util.Arrays;

public class Results {

    private float[] planning;
    private float[] execution;

    public Results (float[] planning, float[] execution) {
        this.planning = planning;
        this.execution = execution;
    }

    @Override
    public String toString() {
		return "Planning: \n" + Arrays.toString(planning) + "\nExecution: \n" + Arrays.toString(execution) + "\n\n";
    }
}
