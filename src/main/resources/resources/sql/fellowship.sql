CREATE TABLE fellowship (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_id BIGINT,
	fellowship_name VARCHAR(500),
	fellowship_summary TEXT,
	start_time VARCHAR(30),
	end_time VARCHAR(30),
	state INT,
	create_time VARCHAR(30),
	is_valid INT DEFAULT 1,
	fellowship_main_id BIGINT,
	UNIQUE KEY uk_fellowship_id (fellowship_id)
) DEFAULT CHARSET=utf8mb4;
