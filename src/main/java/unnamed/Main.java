/*
 * Runs a grid of four row counts and five densities, first as an internal pass and then as an
 * external pass, through one shared Experiment built on a single connection. For each case it
 * calls clearPostgresCache, then setupDatabase with a schema path and an EXPLAIN ANALYSE query,
 * then the run method with the density, the column lists and an output name.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;

public class Main {

	public static void main(String[] args) {
		PostgresqlConnect connect = new PostgresqlConnect();
		Experiment experiment = new Experiment(connect);

		// Run internal experiment.
		String[] choiceColumns = new String[] {"C_NAME", "C_ADDRESS", "C_NATIONKEY", "C_PHONE"};
		String[] selectedAttributes = new String[] {"C_NAME", "C_ADDRESS", "C_NATIONKEY", "C_PHONE"};

		int[] experimentSizes = new int[] {1, 5, 10, 15};
		int[] densities = new int[] {100, 90, 50, 10, 1};
		for (int i : experimentSizes) {
			System.out.println("\nFor " + i + " million rows");
			for (int density : densities) {
				try {
					System.out.println("Using Density " + density);
					// Each size and density pair has its own internal schema, so setup is repeated
					// on every pass of the inner loop.
					String pathToSchema = "/home/experimenter/tpch-data/customer" + i + "million/internal" + density +  "/schema_internal.sql";

					experiment.clearPostgresCache();
					experiment.setupDatabase(pathToSchema, "EXPLAIN ANALYSE SELECT * FROM CUSTOMER;");

					// For 5 million rows at density 90 this yields
					// "hippocratic/internal_density90_5million-somechoices".
					String nameOfFile = "hippocratic/internal_density" + density + "_" + i + "million";
					nameOfFile += "-somechoices";

					experiment.runInternalExperiment(density, choiceColumns, selectedAttributes, nameOfFile);
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		// Run external experiment.
		int[] externalExperimentSizes = new int[] {1, 5, 10, 15};
		int[] externalDensities = new int[] {100, 90, 50, 10, 1};
		for (int i : externalExperimentSizes) {
			System.out.println("\nFor " + i + " million rows");
			String pathToSchema = "/home/experimenter/tpch-data/customer" + i + "million/schema_external.sql";

			experiment.clearPostgresCache();
			// Unlike the internal pass, the schema is loaded once per size and the try covers
			// every density, so one failure skips the remaining densities for that size.
			try {
				experiment.setupDatabase(pathToSchema, "EXPLAIN ANALYSE SELECT * FROM CUSTOMER;");
				for (int density : externalDensities) {
					System.out.println("Using Density " + density);

					String nameOfFile = "hippocratic/external_density" + density + "_" + i + "million";
					nameOfFile += "-somechoices";

					experiment.runExternalExperiment(density, choiceColumns, selectedAttributes, nameOfFile);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
