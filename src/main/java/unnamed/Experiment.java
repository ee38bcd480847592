/*
 * Times one SELECT on PostgreSQL by running it ten times under EXPLAIN ANALYSE, then writes the
 * planning and execution times to a file. Call setupDatabase first: it loads the schema with psql
 * and opens the connection that every later query reuses. clearPostgresCache restarts the database
 * service.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Experiment {

	private PostgresqlConnect connect;
	private Connection connection;

	public Experiment(PostgresqlConnect connect) {
		this.connect = connect;
	}

	public void clearPostgresCache() {
		try {
			new ProcessBuilder("service", "postgresql", "restart").inheritIO().start().waitFor();
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setupDatabase(String pathToSchema, String query) throws SQLException, IOException, InterruptedException {
		// psql reads the schema file as the configured user. Its password goes in the PGPASSWORD
		// environment variable, so psql never prompts for it.
		ProcessBuilder psql = new ProcessBuilder("psql", "-q", "-U", connect.user, "-d", "postgresql:" + connect.address, "-f", pathToSchema);
		psql.environment().put("PGPASSWORD", connect.password);
		psql.inheritIO().start().waitFor();
		connection = connect.connect();
		// The setup query runs on the connection that each later experiment reuses.
		connection.createStatement().execute(query);
	}

	public void runInternalExperiment(int density, String[] choiceColumns, String[] selectedAttributes, String nameOfFile) throws SQLException, IOException {
		runExperiment("CUSTOMER", choiceColumns, selectedAttributes, nameOfFile);
	}

	public void runExternalExperiment(int density, String[] choiceColumns, String[] selectedAttributes, String nameOfFile) throws SQLException, IOException {
		runExperiment("CUSTOMER NATURAL JOIN CHOICES" + density, choiceColumns, selectedAttributes, nameOfFile);
	}

	private void runExperiment(String from, String[] choiceColumns, String[] selectedAttributes, String nameOfFile) throws SQLException, IOException {
		// Each choice column becomes a boolean condition. For example, columns {"A","B"} give
		// "WHERE A_CHOICE AND B_CHOICE;".
		String query = "EXPLAIN ANALYSE SELECT " + String.join(", ", selectedAttributes) + " FROM " + from + " WHERE " + String.join("_CHOICE AND ", choiceColumns) + "_CHOICE;";
		// Each array has one slot per run. A run whose output lacks the matching line keeps 0
		// there.
		float[] planning = new float[10];
		float[] execution = new float[10];
		for (int i = 0; i < 10; i++) {
			ResultSet plan = connection.createStatement().executeQuery(query);
			while (plan.next()) {
				// A line such as "Planning Time: 0.123 ms" splits into four tokens, and the third,
				// "0.123", is the milliseconds value.
				String[] line = plan.getString(1).split(" ");
				if (line[0].equals("Planning")) {
					planning[i] = Float.parseFloat(line[2]);
				}
				if (line[0].equals("Execution")) {
					execution[i] = Float.parseFloat(line[2]);
				}
			}
		}
		Path path = Path.of(nameOfFile);
		Files.createDirectories(path.getParent());
		Files.writeString(path, new Results(planning, execution).toString());
	}
}
