CREATE TABLE customer_auth_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	att_type INT,
	att_code VARCHAR(500),
	att_path VARCHAR(500),
	att_format VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
