CREATE TABLE customer_identify_code (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	identify_code VARCHAR(500),
	batch_id BIGINT,
	identify_type INT,
	create_usr VARCHAR(500),
	create_time DATETIME,
	customer_id BIGINT,
	op_time DATETIME,
	op_site INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
