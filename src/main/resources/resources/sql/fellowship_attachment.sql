CREATE TABLE fellowship_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_id BIGINT,
	fellowship_att_type INT,
	fellowship_att_url VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
