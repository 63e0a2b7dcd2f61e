CREATE TABLE customer_draft (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_type INT,
	ref_id BIGINT,
	is_remind INT DEFAULT 0,
	is_valid INT DEFAULT 1,
	last_update_time DATETIME
) DEFAULT CHARSET=utf8mb4;
