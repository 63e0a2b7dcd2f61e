CREATE TABLE customer_occupation (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	unit VARCHAR(500),
	department VARCHAR(500),
	medical_title VARCHAR(500),
	is_default INT,
	start_time DATE,
	end_time DATE,
	is_valid INT DEFAULT 1,
	last_update_time DATETIME
) DEFAULT CHARSET=utf8mb4;
